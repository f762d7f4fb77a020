package loader

import android.net.Uri
import com.v1.hdcamera.zoomcamera.procam.custom_view.crop.CropImageView
import crop.CropTask

/** Loads [uri] into the crop view on its executor (nothing without a uri). */
class ImageLoader(private val view: CropImageView, private val uri: Uri?) {
    fun execute(listener: Any?) {
        uri?.let { view.executor.submit(CropTask(view, it, true) {}) }
    }
}
