/*
 * Takes one photo through the camera manager, turns it into a bitmap, rotates it for the capture
 * orientation and lens facing, applies the manager's color matrix if one is set, and hands the
 * result to the callback on the main dispatcher. A failed capture, a null bitmap or an exception
 * during processing all deliver null to the callback instead. Only a processing exception also
 * releases the camera.
 */
package app.camera

import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import imaging.rotateBitmap
import imaging.rotationFor
import filters.applyColorMatrix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollagePhotoProcessor(
    private val captureManager: BaseCameraManager,
    private val callback: (Bitmap?) -> Unit
) {

    suspend fun process() {
        val capture = try {
            captureManager.takePhoto()
        } catch (e: Exception) {
            Log.e("BaseCameraManager", "Error capturing collage photo: ${e.message}", e)
            withContext(Dispatchers.Main) { callback(null) }
            return
        }
        // use closes the capture when the block ends, while the image taken from it is closed
        // separately in the finally block.
        capture.use {
            val image = capture.image
            try {
                val bitmap = captureManager.imageToBitmap(image)
                if (bitmap != null) {
                    // When cameraCharacteristics is null the comparison is false, so the rotation
                    // is computed as for a non-front lens.
                    val isFront = captureManager.cameraCharacteristics?.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
                    val rotationDegrees = rotationFor(capture.orientation, isFront)
                    // Rotate for the capture orientation, then apply the optional color matrix
                    val rotated = rotateBitmap(bitmap, rotationDegrees)
                    val processedBitmap = captureManager.colorMatrix?.let { matrix ->
                        applyColorMatrix(rotated, matrix)
                    } ?: rotated

                    withContext(Dispatchers.Main) {
                        callback(processedBitmap)
                    }
                } else {
                    withContext(Dispatchers.Main) { callback(null) }
                }
            } catch (e: Exception) {
                Log.e("BaseCameraManager", "Error processing collage photo: ${e.message}", e)
                withContext(Dispatchers.Main) { callback(null) }
                captureManager.releaseCamera()
            } finally {
                image.close() // Always close the image
            }
        }
    }
}
