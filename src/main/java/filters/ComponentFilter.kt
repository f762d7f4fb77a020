/*
 * Exposes filter.ComponentFilter under the filters package name.
 */
package filters

typealias ComponentFilter = filter.ComponentFilter
