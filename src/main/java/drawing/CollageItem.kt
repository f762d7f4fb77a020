/*
 * Exposes brush.CollageItem under the drawing package name.
 */
package drawing

typealias CollageItem = brush.CollageItem
