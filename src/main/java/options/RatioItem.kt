/*
 * Exposes items.RatioItem in package options, the same type as model.RatioItem.
 */
package options

typealias RatioItem = items.RatioItem
