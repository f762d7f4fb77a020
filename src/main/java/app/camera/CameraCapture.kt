package app.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import filters.applyColorMatrix
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the JPEG plane of a capture to filesDir/IMG_yyyyMMdd_HHmmss_<uuid>.jpg; with a filter chosen, the
 * frame goes through the manager's colour matrix first, as a collage shot does (CollagePhotoProcessor).
 */
class CapturePhotoWriter(private val result: BaseCameraManager.Companion.CombinedCaptureResult, private val manager: BaseCameraManager) {
    fun invoke(): File {
        val buffer = result.image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        val file = File(manager.context.filesDir, "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + "_${java.util.UUID.randomUUID()}.jpg")
        val filtered = manager.colorMatrix?.let { matrix -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { applyColorMatrix(it, matrix) } }
        FileOutputStream(file).use { if (filtered != null) filtered.compress(Bitmap.CompressFormat.JPEG, 100, it) else it.write(bytes) }
        return file
    }
}

/** Reports a written photo to the screen's handler (CaptureCallbackLambda's body). */
fun SavedPhotoCallback(handler: (Any?, Any?, Any?) -> Unit, file: File, result: BaseCameraManager.Companion.CombinedCaptureResult): () -> Unit =
    { CaptureCallbackLambda(handler, file, result, null).invokeSuspend(Unit) }

/** The screen's launch form of [CapturePhotoCoroutine]. */
fun CapturePhotoCoroutine(manager: BaseCameraManager, handler: kotlinx.coroutines.channels.c_2, unused: Nothing?): suspend CoroutineScope.() -> Unit =
    { CapturePhotoCoroutine(manager, handler).run() }

fun ExifInterface.save() = saveAttributes()

/** Stores a rotation given in degrees (0, 90, 180, 270) as the EXIF orientation code. */
fun ExifInterface.setOrientation(degrees: String) = setAttribute(
    ExifInterface.TAG_ORIENTATION,
    when (degrees.toIntOrNull()?.let { (it % 360 + 360) % 360 }) {
        90 -> ExifInterface.ORIENTATION_ROTATE_90
        180 -> ExifInterface.ORIENTATION_ROTATE_180
        270 -> ExifInterface.ORIENTATION_ROTATE_270
        else -> ExifInterface.ORIENTATION_NORMAL
    }.toString()
)
