/*
 * Aliases items.RatioItem in app.ratio; app.tools.RatioItem names the same type.
 */
package app.ratio

typealias RatioItem = items.RatioItem
