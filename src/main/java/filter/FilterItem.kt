/*
 * Exposes items.FilterItem under the filter package name.
 */
package filter

typealias FilterItem = items.FilterItem
