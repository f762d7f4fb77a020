/*
 * Makes of.ComponentResolver usable under the name lookup.ComponentResolver.
 */
package lookup

typealias ComponentResolver = of.ComponentResolver
