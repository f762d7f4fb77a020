/*
 * Seek-bar listener that saves and applies one camera setting per kind. Kind 0 handles exposure
 * compensation and kind 1 handles zoom. Each value is written to preferences before the
 * camera-readiness check, so it is kept even while the camera is not ready. The touch-tracking
 * callbacks do nothing.
 */
package app.camera2

import android.content.Context
import android.widget.SeekBar
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2

class SeekBarListener(
    val activity: CameraActivityReskin2,
    val kind: Int
) : SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser is not checked, so progress set from code is also saved and applied.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                val sharedPref = activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                sharedPref.edit().putInt("VALUE_EXPOSURE", progress).apply()
                // A progress of 0 turns manual exposure off, and any other value turns it on.
                activity.manualExposureOptimized = progress != 0
                activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                    .edit().putBoolean("USE_MANUAL_AMP", false).apply()
                if (activity.cameraManagerReskin2.isCameraReady()) {
                    val cameraManager = activity.cameraManagerReskin2
                    if (cameraManager.isCameraReady()) {
                        // Example: progress 25 is clamped to 20.0f, while 7 stays 7.0f.
                        cameraManager.exposureSettings.compensation = progress.toFloat().coerceIn(-20.0f, 20.0f)
                        // The new compensation reaches the camera only through applySettings.
                        cameraManager.applySettings()
                    }
                }
            }
            else -> {
                val sharedPref = activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                sharedPref.edit().putInt("VALUE_ZOOM", progress).apply()
                // If the camera is not ready, only the saved zoom value changes.
                if (activity.cameraManagerReskin2.isCameraReady()) {
                    activity.updateZoom(progress)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
