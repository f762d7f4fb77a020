/*
 * Names the two-argument Kotlin function type Function2 in this package.
 */
package functions

typealias Function2<P1, P2, R> = (P1, P2) -> R
