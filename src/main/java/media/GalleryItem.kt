/*
 * Lets code in package media refer to dh.GalleryItem as GalleryItem.
 */
package media

typealias GalleryItem = dh.GalleryItem
