/*
 * Names crop.RatioType in the ratio package; same type.
 */
package ratio

typealias RatioType = crop.RatioType
