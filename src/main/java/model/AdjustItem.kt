/*
 * Exposes items.AdjustItem in package model under the name AdjustItem.
 */
package model

typealias AdjustItem = items.AdjustItem
