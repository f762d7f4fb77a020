/*
 * Exposes banner.BannerAdListener in package nativecallback under the same name.
 */
package nativecallback

typealias BannerAdListener = banner.BannerAdListener
