/*
 * Aliases item.ColorItem as app.model.ColorItem; both names are one type.
 */
package app.model

typealias ColorItem = item.ColorItem
