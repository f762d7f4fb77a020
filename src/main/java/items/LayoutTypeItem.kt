/*
 * Makes app.model.LayoutItem usable under the name items.LayoutTypeItem.
 */
package items

typealias LayoutTypeItem = app.model.LayoutItem
