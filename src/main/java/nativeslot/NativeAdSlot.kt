/*
 * Same type as nativead.NativeAdSlot, whose attach reports a failed load to its callback.
 */
package nativeslot

typealias NativeAdSlot = nativead.NativeAdSlot
