/*
 * Reacts to SeekBar changes by saving the value in shared preferences and pushing it to the camera
 * through the activity's video manager. Mode 0 handles exposure, and any other mode handles zoom.
 */
package app.camera3

import android.content.Context
import android.widget.SeekBar

import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity

class VideoReskin2SeekListener(
    val activity: VideoReskin2Activity,
    val mode: Int
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Runs on every progress change, including programmatic ones, because fromUser is not checked.
     */
    override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // apply() writes asynchronously. The value is saved even while the camera isn't
                // ready.
                activity.getSharedPreferences(
                    "Rolling_Icon_SharePreference",
                    Context.MODE_PRIVATE
                ).edit().putInt("VALUE_EXPOSURE", value).apply()

                // A value of 0 clears the active setting label.
                activity.setActiveSetting(if (value != 0) "EXPOSURE" else "")

                activity.getSharedPreferences(
                    "Rolling_Icon_SharePreference",
                    Context.MODE_PRIVATE
                ).edit().putBoolean("USE_MANUAL_AMP", false).apply()

                if (activity.baseVideoManagerReskin2.isCameraReady()) {
                    val videoManager = activity.baseVideoManagerReskin2
                    val exposureValue = value.toFloat()
                    if (videoManager.isCameraReady()) {
                        val exposureState = videoManager.exposureState
                        // The value is clamped to -20..20 before the preview is refreshed, so 35
                        // becomes 20f and -3 stays -3f.
                        exposureState.scale = exposureValue.coerceIn(-20f, 20f)
                        videoManager.updatePreview()
                    }
                }
            }

            else -> {
                activity.getSharedPreferences(
                    "Rolling_Icon_SharePreference",
                    Context.MODE_PRIVATE
                ).edit().putInt("VALUE_ZOOM", value).apply()

                // Zoom reaches the camera only through activity.updateZoom, and only once the
                // camera is ready.
                if (activity.baseVideoManagerReskin2.isCameraReady()) {
                    activity.updateZoom(value)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
