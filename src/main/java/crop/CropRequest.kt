package crop

import android.graphics.Bitmap
import android.net.Uri
import com.v1.hdcamera.zoomcamera.procam.custom_view.crop.CropImageView

/** Receives the bitmap a CropRequest cut out. */
interface CropCallback {
    fun onBitmapCropped(croppedBitmap: Bitmap)
}

/** A crop of [view]'s frame for the image loaded from [uri]. */
class CropRequest(val view: CropImageView, val uri: Uri) {
    /** Keep the loaded image in memory between requests. */
    var cache = false

    /** Cuts the framed area out and hands it to [callback] (nothing happens without an image). */
    fun start(callback: CropCallback) {
        view.getCroppedBitmap()?.let(callback::onBitmapCropped)
    }
}
