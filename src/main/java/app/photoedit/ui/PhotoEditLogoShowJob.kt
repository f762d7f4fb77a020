/*
 * If stickerSource is non-null, shows the loading dialog and loads it into logoView, passing
 * action 7 for position 0, otherwise 9.
 */
package app.photoedit.ui

import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity

suspend fun PhotoEditReskin2Activity.PhotoEditLogoShowJob(
    position: Int
) {
    stickerSource?.let {
        getLoadingDialog().show()
        binding.logoView.loadItem(it, PhotoEditActionCallback(this, if (position == 0) 7 else 9))
    }
}
