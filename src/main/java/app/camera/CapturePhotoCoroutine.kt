/*
 * Captures one photo through the manager, writes it to a file on the IO dispatcher, tags JPEG
 * files with the capture orientation in EXIF, then passes the file and result to
 * SavedPhotoCallback on the main dispatcher. The nested use blocks close the image and the capture
 * result however the body ends.
 */
package app.camera

import android.util.Log
import exif.ExifEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal class CapturePhotoCoroutine(
    private val manager: BaseCameraManager,
    private val frameChannel: kotlinx.coroutines.channels.c_2
) {

    suspend fun run() {
        if (!manager.isCameraReady()) {
            Log.w("BaseCameraManager", "Camera not ready, cannot capture photo")
            return
        }
        try {
            manager.takePhoto().use { result ->
                result.image.use {
                    // This catch takes only IOException from writing or EXIF, and the camera stays
                    // open. Any other exception reaches the outer catch, which also releases the
                    // camera.
                    try {
                        val file = withContext(Dispatchers.IO) {
                            CapturePhotoWriter(result, manager).invoke()
                        }

                        // Only files with the "jpg" extension get orientation metadata; other
                        // formats skip EXIF.
                        if (file.extension == "jpg") {
                            val exif = ExifEditor(file.absolutePath)
                            exif.setOrientation(result.orientation.toString())
                            exif.save()
                            Log.d("BaseCameraManager", "EXIF metadata saved: ${file.absolutePath}")
                        }

                        withContext(Dispatchers.Main) {
                            SavedPhotoCallback(frameChannel, file, result).invoke()
                        }
                    } catch (e: IOException) {
                        Log.e("BaseCameraManager", "Error saving photo: ${e.message}", e)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error capturing photo: ${e.message}", e)
            manager.releaseCamera()
        }
    }
}
