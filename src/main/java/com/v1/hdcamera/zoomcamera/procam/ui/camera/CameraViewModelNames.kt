package com.v1.hdcamera.zoomcamera.procam.ui.camera

import app.camera2.FilterViewModel
import app.gallery2.GalleryViewModel
import dh.GalleryItem

// The camera's names for its view models' members.

/** The saved photos, newest query result. */
val GalleryViewModel.state get() = pictures
fun GalleryViewModel.refresh() = loadPictures()

/** Adds a tb_camera row for [path] of [type] (IMAGE or VIDEO); [onSaved] gets the row on the IO thread. */
fun GalleryViewModel.saveMedia(path: String, type: String, onSaved: (GalleryItem) -> Unit) =
    insertCamera(GalleryItem(0, path, type, false, System.currentTimeMillis()), null, onSaved)

/** The collage layouts shown in the mode list. */
@Suppress("UNCHECKED_CAST")
val FilterViewModel.items get() = _selectedFilter as kotlinx.coroutines.flow.MutableStateFlow<List<Any>>
