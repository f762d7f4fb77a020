/*
 * Makes of.ComponentResolver reachable as app.common.ComponentResolver.
 */
package app.common

typealias ComponentResolver = of.ComponentResolver
