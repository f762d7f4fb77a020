/*
 * Lets app.draw code name brush.CollageItem as CollageItem.
 */
package app.draw

typealias CollageItem = brush.CollageItem
