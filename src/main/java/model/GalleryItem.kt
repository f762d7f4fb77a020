/*
 * Exposes dh.GalleryItem in package model, the same type as media.GalleryItem.
 */
package model

typealias GalleryItem = dh.GalleryItem
