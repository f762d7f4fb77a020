/*
 * Exposes compat.ContextColors under the g1 package name.
 */
package g1

typealias ContextColors = compat.ContextColors
