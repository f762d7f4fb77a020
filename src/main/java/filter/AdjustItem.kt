/*
 * Exposes items.AdjustItem under the filter package name.
 */
package filter

typealias AdjustItem = items.AdjustItem
