/*
 * Exposes s5.NativeAdHolder in package nativead under the same name.
 */
package nativead

typealias NativeAdHolder = s5.NativeAdHolder
