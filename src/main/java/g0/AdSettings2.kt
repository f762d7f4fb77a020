/*
 * A second name for the AdSettings object, the same single instance.
 */
package g0

typealias AdSettings2 = AdSettings
