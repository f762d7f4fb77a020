package app.wrappers

import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity

/** The photo-edit screen's view model under the name the layer listener uses. */
val PhotoEditReskin2Activity.viewModel get() = editViewModel
