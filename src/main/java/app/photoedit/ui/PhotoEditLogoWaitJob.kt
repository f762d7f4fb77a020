/*
 * Loads a CollageItem into logoView, with a PhotoEditLogoAction callback carrying the item and
 * nIsCollection.
 */
package app.photoedit.ui

import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import app.model.CollageItem

suspend fun PhotoEditReskin2Activity.PhotoEditLogoWaitJob(
    photo: CollageItem,
    nIsCollection: Int
) {
    binding.logoView.loadItem(photo, PhotoEditLogoAction(this,photo,nIsCollection))
}
