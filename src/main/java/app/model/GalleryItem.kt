/*
 * Aliases dh.GalleryItem here, the same type that app.model.MediaItemDetail names.
 */
package app.model

typealias GalleryItem = dh.GalleryItem
