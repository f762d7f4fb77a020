/*
 * Lets code in app.imaging name Glide's AppGlideModule base class ImageModule.
 */
package app.imaging

typealias ImageModule = com.bumptech.glide.module.AppGlideModule
