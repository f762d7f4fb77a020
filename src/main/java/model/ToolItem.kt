/*
 * Names items.CountItem ToolItem in package model, so both are one type.
 */
package model

typealias ToolItem = items.CountItem
