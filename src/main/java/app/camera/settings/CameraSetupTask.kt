/*
 * Two top-level functions apply capture settings. applyTimerMode either runs the reset action at
 * once or passes it to TimerScheduler with a delay picked by the mode's position in its enum.
 * applyAspectRatio first stores the ratio on the manager's settings state. It may then save a
 * matching photo resolution to shared preferences. After that it releases the camera, recomputes
 * the preview size, resizes the surface view and posts a reopen of the camera.
 */
package app.camera.settings

import android.content.Context
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import app.camera.BaseCameraManager
import app.camera.effects.CameraSizes
import app.camera2.CameraActionHandler
import app.camera2.ResetCaptureUiAction
import com.v1.hdcamera.zoomcamera.procam.camera_utils.AutoFitSurfaceView
import model.Dimensions
import utils.ViewUtils

fun applyTimerMode(
    mode: TimerMode,
    action: ResetCaptureUiAction,
    scheduler: TimerScheduler,
    handler: CameraActionHandler
) {
    // Run the action now, or schedule it after the delay of the selected mode
    when (mode.ordinal) {
        // The branch is chosen by ordinal, so reordering the TimerMode constants changes which
        // delay each mode gets, and any ordinal above 3 throws.
        0 -> action.invoke()
        1 -> TimerScheduler.schedule(4000L, scheduler, handler, action)
        2 -> TimerScheduler.schedule(6000L, scheduler, handler, action)
        3 -> TimerScheduler.schedule(11000L, scheduler, handler, action)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun applyAspectRatio(processor: BaseCameraManager, ratio: AspectRatio, surfaceView:
AutoFitSurfaceView, surfaceHolder: SurfaceHolder) {
    // Store the selected ratio
    processor.settingsState.aspectRatio = ratio
    val context = processor.context
    context.run {
        // Persist the capture size as the photo resolution when one was selected
        val sp = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
        val isPhotoResolutionSelected = sp.getBoolean("VALUE_RESOLUTION_PHOTO_IS_SELECTED", false)
        if (isPhotoResolutionSelected) {
            // Pick the largest supported capture size for this ratio
            val supported = ViewUtils.getSupportImageCaptureSize(context, ratio)
                    .maxByOrNull { it.height * it.width } ?: Size(1920, 1080)
            // Ranking is by area, so with 4000x3000 and 1600x1200 supported, 4000x3000 wins at
            // 12,000,000 pixels; if no size is supported, the 1920x1080 fallback is what gets
            // saved.
            val res = Dimensions(supported.width, supported.height)
            val key = "VALUE_RESOLUTION_PHOTO"
            val prefs = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            // The size is stored as two ints under the keys VALUE_RESOLUTION_PHOTO_width and
            // VALUE_RESOLUTION_PHOTO_height.
            editor.putInt(key + "_width", res.width)
            editor.putInt(key + "_height", res.height)
            editor.apply()
        }
    }

    Log.d("BaseCameraManager", "Setting aspect ratio to: $ratio")

    // Close current camera and reopen with new dimensions
    try {
        // The camera is released before the new size is computed, so if the ID or characteristics
        // turn out to be null, it stays closed and only an error is logged.
        processor.releaseCamera()

        // Re-open camera with new settings
        if (processor.cameraId != null && processor.cameraCharacteristics != null) {
            val characteristics = processor.cameraCharacteristics
            // settingsState.aspectRatio was just set to ratio, so this test is the same as ratio
            // == FULL: FULL sizes the preview from the display, while other ratios let the
            // settings state pick a matching size.
            val newPreviewSize = if (processor.settingsState.aspectRatio == AspectRatio.FULL) {
                CameraSizes.chooseOptimalSize(
                    surfaceView.display,
                    characteristics!!
                )
            } else {
                processor.settingsState.selectPreviewSize(characteristics!!, ratio)
            }
            processor.previewSize = newPreviewSize

            surfaceView.setAspectRatio(
                newPreviewSize.width,
                newPreviewSize.height,
                processor.settingsState.aspectRatio == AspectRatio.FULL
            )

            // Reopen the camera once the view has been resized
            surfaceView.post {
                processor.openCamera(surfaceHolder, ratio)
            }
        } else {
            Log.e("BaseCameraManager", "Camera ID or characteristics not initialized")
        }
    } catch (e: Exception) {
        Log.e("BaseCameraManager", "Error setting aspect ratio: ${e.message}", e)
        // Any exception, including one from the non-null assertions or from size selection, ends
        // with another release, which leaves the camera closed.
        processor.releaseCamera()
    }

}
