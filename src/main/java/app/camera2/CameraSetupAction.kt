/*
 * Runs one camera setup step, chosen by an integer given at construction. Type 0 restores the
 * defaults: it writes them to preferences, pushes the same values into the activity's camera
 * manager and syncs the on-screen controls. It then fades the blur overlay and hands off to
 * CameraUiRunnable action 2. Type 1 switches cameras, passing new instances of types 2 and 3 as
 * callbacks; both hide the blur overlay. Type 2 also turns the flash off and disables the grid
 * icon, and type 3 re-enables the icon. Any other type asks the view model to load videos.
 */
package app.camera2

import android.content.Context
import android.graphics.ColorMatrix
import android.view.View
import app.camera.BaseCameraManager
import app.camera.settings.CameraMode
import app.camera.settings.CollageType
import app.camera.settings.FlashMode
import app.camera.settings.SceneMode
import app.camera.settings.WhiteBalanceMode
import app.util.PreferenceHelper
import callbacks.Action0
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import grid.GridMode
import listeners.SensorListener

class CameraSetupAction(val activity: CameraActivityReskin2,val type:Int): Action0 {
    override fun invoke(): Any? {
        when (type) {
            0->{
                PreferenceHelper.setInt(activity, 28, "VALUE_AMP")
                PreferenceHelper.setBoolean(activity, "USE_MANUAL_AMP", true)
                val isoMode = WhiteBalanceMode.DEFAULT
                PreferenceHelper.resetWhiteBalance(activity)
                PreferenceHelper.setInt(activity, 1, "VALUE_ZOOM")
                val focusMode = SceneMode.NONE
                PreferenceHelper.resetFocus(activity)
                val defaultTimer = CameraMode.OFF
                PreferenceHelper.resetTimer(activity)
                val brightnessValue = 100
                PreferenceHelper.setInt(activity, 100, "VALUE_BRIGHTNESS")
                PreferenceHelper.resetCollage(activity)
                PreferenceHelper.setInt(activity, 0, "VALUE_EXPOSURE")
                activity.cameraManagerReskin2.registerSensorListener(SensorListener(activity, 22))
                activity.cameraManagerReskin2.setManualExposureValue(28)
                activity.cameraManagerReskin2.setManualExposureEnabled(true)
                activity.cameraManagerReskin2.setWhiteBalanceMode(isoMode)
                activity.cameraManagerReskin2.setZoomLevel(1)
                val gridMode = PreferenceHelper.getSavedGridMode(activity, GridMode.NONE)
                activity.cameraManagerReskin2.setGridType(gridMode)
                // Focus reaches the live preview only when the camera is ready, but the timer
                // below is set either way.
                if (activity.cameraManagerReskin2.isCameraReady()) {
                    activity.cameraManagerReskin2.focusState.state = focusMode
                    activity.cameraManagerReskin2.updatePreview()
                }
                activity.cameraManagerReskin2.shutterState.timerMode = defaultTimer
                BaseCameraManager.setWindowBrightness(activity, brightnessValue)
                val prefs =
                    activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                val saved = prefs.getString("VALUE_COLOR_FILTER", null)
                // Rebuilds a ColorMatrix from the comma-separated floats saved under
                // VALUE_COLOR_FILTER. With no saved string, the chain yields null and
                // setColorFilter receives null. A malformed number makes toFloat throw
                // NumberFormatException.
                val savedColorMatrix = saved?.split(",")?.map { it.toFloat() }?.toFloatArray()
                    ?.let {
                        ColorMatrix(
                            it
                        )
                    }
                activity.cameraManagerReskin2.setColorFilter(savedColorMatrix)
                activity.cameraManagerReskin2.changeAspectRatio(
                    PreferenceHelper.getSavedRatio(activity),
                    activity.binding.surfaceView.holder,
                    activity.binding.surfaceView
                )
                // Shows the manual exposure value 28, which was stored and applied above, so these
                // numbers must change together.
                activity.binding.buttonC.seekBar.progress = 28
                activity.updateAutoAmp(true)
                activity.updateWhiteBalance(WhiteBalanceMode.DEFAULT)
                activity.updateZoom(1)
                activity.updateFocus(SceneMode.NONE)
                activity.updateTimer(CameraMode.OFF)

                activity.updateRatio(PreferenceHelper.getSavedRatio(activity))
                // Brightness 100 is shown as "100%" with the seek bar at 100, matching the value
                // stored and applied to the window above.
                activity.binding.leftPanel.valueText.text = "100%"
                activity.binding.leftPanel.seekBar.progress = 100
                activity.updateCollage(CollageType.NONE)
                activity.updateExposure(false)
                activity.binding.optionPanel.seekBar.progress = 0

                // The fade lasts 300 ms. When it ends, CameraUiRunnable action 2 removes the
                // overlay and shows the grid and the zoom bar.
                activity.binding.blurOverlay.animate().alpha(0f) // to alpha 0 (invisible)
                    .setDuration(300).withEndAction(CameraUiRunnable(activity,2)).start()
            }
            1->{
                // Both callbacks are invoke references bound to new instances. The manager decides
                // which of them it calls.
                activity.cameraManagerReskin2.switchCamera(
                    activity.binding.surfaceView.holder, activity.binding.surfaceView,
                    CameraSetupAction(activity,2)::invoke,
                    CameraSetupAction(activity,3)::invoke
                )
            }
            2->{
                activity.binding.blurOverlay.visibility = View.GONE
                // The flash is forced off in both the manager and its icon, and the grid button is
                // disabled at half opacity.
                activity.cameraManagerReskin2.setFlashMode(FlashMode.OFF)
                activity.updateFlashIcon(FlashMode.OFF)
                activity.binding.gridView.icon.apply {
                    alpha = 0.5f
                    isEnabled = false
                }
            }
            3->{
                activity.binding.blurOverlay.visibility = View.GONE
                activity.binding.gridView.icon.apply {
                    alpha = 1.0f
                    isEnabled = true
                }
            }
            else->{
                activity.cameraViewModel.value.loadVideos()
            }
        }
        return Unit
    }
}
