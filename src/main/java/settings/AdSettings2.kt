/*
 * A second name for g0.AdSettings in the settings package.
 */
package settings

typealias AdSettings2 = g0.AdSettings
