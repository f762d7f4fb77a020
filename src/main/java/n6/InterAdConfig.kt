/*
 * InterAdConfig is AdUnitModel itself, so its accessors and converters apply.
 */
package n6

typealias InterAdConfig = AdUnitModel
