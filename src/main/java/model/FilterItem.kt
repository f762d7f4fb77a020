/*
 * Exposes items.FilterItem in package model, where FilterFact is the same type.
 */
package model

typealias FilterItem = items.FilterItem
