package app.model

/** The "MEDIA_ITEM_DETAIL" extra is the saved-item row the other screens pass (dh.GalleryItem). */
typealias MediaItemDetail = dh.GalleryItem
