/*
 * Handles camera2 events for a still capture, and does nothing in either callback once the camera
 * is not ready. On start it plays the shutter sound on the main dispatcher. On completion it
 * launches processAndDequeueImage in the continuation's context, so the suspended capture can be
 * resumed with the combined result.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import com.bumptech.glide.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

internal class PhotoCaptureCallback(
    private val manager: BaseCameraManager,
    private val timeoutTask: ImageDequeueTimeoutRunnable,
    private val holder: Continuation<BaseCameraManager.Companion.CombinedCaptureResult>,
    private val capturing: AtomicBoolean
) : CameraCaptureSession.CaptureCallback() {

    override fun onCaptureStarted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        timestamp: Long,
        frameNumber: Long
    ) {
        if (!manager.isCameraReady()) return
        d_2.D(manager.lifecycleOwner).launch(Dispatchers.Main) {
            manager.playShutterSound()
        }
    }

    override fun onCaptureCompleted(
        session: CameraCaptureSession,
        request: CaptureRequest,
        result: TotalCaptureResult
    ) {
        if (!manager.isCameraReady()) return

        val timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP)
        // The timeout is posted before dequeuing starts, so an image that never arrives still
        // triggers timeoutTask after 5000 ms; the same task is handed to processAndDequeueImage.
        manager.imageReaderHandler?.postDelayed(timeoutTask, 5000L)

        d_2.D(manager.lifecycleOwner)
            .launch(holder.context) {
                manager.processAndDequeueImage(timestamp, timeoutTask, capturing, holder, result)
            }
    }
}
