/*
 * Makes util.LayoutMath usable from package mathutils under the same name.
 */
package mathutils

typealias LayoutMath = util.LayoutMath
