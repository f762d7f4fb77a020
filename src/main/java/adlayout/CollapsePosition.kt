/*
 * Makes the ad library's CollapsePosition usable under the adlayout package.
 */
package adlayout

typealias CollapsePosition = com.b9ads.custom.nativeCollapse.CollapsePosition
