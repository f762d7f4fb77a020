/*
 * Lets app.gallery code name dh.GalleryItem as GalleryItem.
 */
package app.gallery

typealias GalleryItem = dh.GalleryItem
