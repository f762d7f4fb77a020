package loader

import android.net.Uri
import com.v1.hdcamera.zoomcamera.procam.custom_view.crop.CropImageView
import crop.CropCallback
import crop.CropRequest

/** The crop of [view]'s frame (the image loaded from [uri]); nothing without a uri. */
class ImageLoader(private val view: CropImageView, private val uri: Uri?) {
    fun execute(listener: CropCallback) {
        uri?.let { CropRequest(view, it).start(listener) }
    }
}
