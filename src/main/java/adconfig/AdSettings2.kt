/*
 * Gives g0.AdSettings a second name in the adconfig package.
 */
package adconfig

typealias AdSettings2 = g0.AdSettings
