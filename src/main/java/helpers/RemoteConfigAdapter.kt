/*
 * Makes of.ComponentResolver usable under the name helpers.RemoteConfigAdapter.
 */
package helpers

typealias RemoteConfigAdapter = of.ComponentResolver
