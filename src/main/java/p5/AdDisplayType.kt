/*
 * Exposes display.AdDisplayType in package p5, the type AdUnitModel.toPreloadModel picks.
 */
package p5

typealias AdDisplayType = display.AdDisplayType
