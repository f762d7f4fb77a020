/*
 * Aliases items.RatioItem in app.tools, the same type app.ratio.RatioItem names.
 */
package app.tools

typealias RatioItem = items.RatioItem
