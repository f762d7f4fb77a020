/*
 * Receives the result of configuring a capture session and acts on it by mode: 0 is a preview
 * session, and any other value is a recording session. Both modes store the session on the
 * manager; preview then refreshes the preview, while recording starts the timer coroutine and the
 * media recorder and sets isRecording. A configuration failure, or an exception while starting the
 * recording, releases the camera, and recording mode also clears isRecording.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SessionStateCallback(private val manager: BaseCameraManager, private val mode: Int) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        when (mode) {
            0 -> { // Preview Session
                manager.captureSession = session
                manager.updatePreview()
            }
            else -> { // Recording Session
                manager.captureSession = session
                try {
                    manager.lifecycleOwner.lifecycleScope.launch { manager.updateRecordingTimer() }
                    // If mediaRecorder is null, start is skipped but isRecording is still set to
                    // true.
                    manager.mediaRecorder?.start()
                    manager.isRecording = true
                } catch (e: Exception) {
                    Log.e("BaseCameraManager", "Error starting recording: ${e.message}", e)
                    manager.isRecording = false
                    manager.releaseCamera()
                }
            }
        }
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        when (mode) {
            0 -> { // Preview Session
                Log.e("BaseCameraManager", "Failed to configure preview session")
                manager.releaseCamera()
            }
            else -> { // Recording Session
                Log.e("BaseCameraManager", "Recording session configuration failed")
                manager.isRecording = false
                manager.releaseCamera()
            }
        }
    }
}
