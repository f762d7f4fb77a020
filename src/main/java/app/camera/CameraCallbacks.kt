/*
 * Camera and sensor callbacks that feed a BaseCameraManager and a PositionListener.
 * OpenCameraCallback resumes the openCamera coroutine with the device and marks the manager open,
 * and it hands disconnects and errors to notifyOpenFailure with the retry count. CaptureCallback
 * watches autofocus results after a tap-focus and sets the repeating preview request's trigger
 * back to idle. OrientationListener turns rotation-vector events into degrees.
 */
package app.camera

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import callback.PositionListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Open result of [BaseCameraManager.openCamera]; failures go to notifyOpenFailure for a retry. */
class OpenCameraCallback(
    private val cont: CancellableContinuation<CameraDevice>,
    private val manager: BaseCameraManager,
    private val retryCount: Int
) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {
        // If the waiting coroutine was cancelled, the device is closed here because nothing would
        // receive it.
        if (cont.isActive) {
            manager.isCameraOpen = true
            cont.resume(camera)
        } else camera.close()
    }

    override fun onDisconnected(camera: CameraDevice) {
        // The device is closed before the failure is reported, so it is not left open.
        camera.close()
        manager.notifyOpenFailure(cont, retryCount, "disconnected")
    }

    override fun onError(camera: CameraDevice, error: Int) {
        camera.close()
        manager.notifyOpenFailure(cont, retryCount, "error $error")
    }
}

/** Mode 0: a tap-focus trigger; once AF settles the trigger is cleared from the repeating request. */
class CaptureCallback(private val manager: BaseCameraManager, private val mode: Int) : CameraCaptureSession.CaptureCallback() {
    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        if (mode != 0) return
        val af = result.get(CaptureResult.CONTROL_AF_STATE)
        // Either locked state ends the focus sweep, whether or not focus succeeded.
        if (af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
            val builder = manager.previewRequestBuilder ?: return
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
            // Failures of setRepeatingRequest, such as on a closed session, are swallowed.
            runCatching { session.setRepeatingRequest(builder.build(), null, manager.cameraHandler) }
        }
    }
}

/** Rotation-vector sensor -> yaw (roll of the device) and pitch in degrees. */
class OrientationListener(private val listener: PositionListener) : SensorEventListener {
    /**
     * These buffers are reused for every event and filled in place by SensorManager.
     */
    private val matrix = FloatArray(9)
    private val angles = FloatArray(3)

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(matrix, event.values)
        SensorManager.getOrientation(matrix, angles)
        // getOrientation gives azimuth, pitch and roll in radians. Roll (index 2) is passed first
        // and pitch (index 1) second.
        listener.onPoint(Math.toDegrees(angles[2].toDouble()).toFloat(), Math.toDegrees(angles[1].toDouble()).toFloat())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/** Failure report of [BaseCameraManager.startRecording]. */
fun interface RecordingCallback { fun onError(message: String) }
