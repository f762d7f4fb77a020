package app.photoedit.ui

import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity

/** Kind 6: an uploaded background is on the canvas; its bitmap goes to the edit state and the loading ends. */
class HomeItemCallback(private val activity: PhotoEditReskin2Activity, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.editViewModel.backgroundBitmap.value = activity.binding.logoView.getBackgroundComponent()?.bitmap
        activity.dismissDialog()
    }
}
