/*
 * Exposes crop.RatioType under the types package; both names denote one type.
 */
package types

typealias RatioType = crop.RatioType
