/*
 * Names items.FilterItem FilterFact in package model, the same type as FilterItem.
 */
package model

typealias FilterFact = items.FilterItem
