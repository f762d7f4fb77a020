/*
 * Makes of.ComponentResolver reachable as util.ComponentResolver without adding a type.
 */
package util

typealias ComponentResolver = of.ComponentResolver
