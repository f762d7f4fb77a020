/*
 * Exposes items.RatioItem in package model, unrelated to the data class models.RatioItem.
 */
package model

typealias RatioItem = items.RatioItem
