/*
 * Makes items.AdjustItem reachable as app.model.AdjustItem without adding a type.
 */
package app.model

typealias AdjustItem = items.AdjustItem
