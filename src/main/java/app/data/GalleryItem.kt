/*
 * Lets app.data code name dh.GalleryItem as GalleryItem; it is the same type.
 */
package app.data

typealias GalleryItem = dh.GalleryItem
