/*
 * Aliases util.LayoutMath into app.math; both names denote one type.
 */
package app.math

typealias LayoutMath = util.LayoutMath
