/*
 * Exposes app.common.BitmapUtils under the app.image package as a type alias.
 */
package app.image

typealias BitmapUtils = app.common.BitmapUtils
