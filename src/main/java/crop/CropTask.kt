package crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.v1.hdcamera.zoomcamera.procam.custom_view.crop.CropImageView

/**
 * Loads [uri] into [view] (run on view.executor): decodes at most 1080 px a side, then sets the
 * bitmap on the main thread and reports the error or null to [callback].
 */
class CropTask(
    private val view: CropImageView,
    private val uri: Uri,
    private val cache: Boolean,
    private val callback: (Throwable?) -> Unit
) : Runnable {
    override fun run() {
        val result = runCatching {
            val resolver = view.context.contentResolver
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
            val opts = BitmapFactory.Options().apply { inSampleSize = sample }
            resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, opts) }
                ?: error("Cannot decode $uri")
        }
        view.post {
            result.onSuccess { bmp: Bitmap -> view.setImageBitmap(bmp) }
            callback(result.exceptionOrNull())
        }
    }

    companion object {
        const val MAX_SIDE = 1080
    }
}
