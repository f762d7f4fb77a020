/*
 * Makes of.ViewUtils usable under the name helpers.ViewLookup.
 */
package helpers

typealias ViewLookup = of.ViewUtils
