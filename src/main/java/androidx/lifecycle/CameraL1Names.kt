/*
 * Extension functions and properties that expose the camera screen, its preview controller and its
 * bindings under other names. Each one forwards to a single existing member with no logic of its
 * own. TimerSettings is the only type here; it wraps a countdown so the timer mode can be read and
 * set as a property.
 */
package androidx.lifecycle

import app.camera.settings.AspectRatio
import app.camera.settings.CameraMode
import app.camera.settings.CountdownController
import app.camera.settings.WhiteBalanceMode
import app.camera2.CameraPreviewController
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.camera.saveMedia as saveCameraMedia

// The camera screen's members under the names l1 uses.
fun CameraActivityReskin2.applyWhiteBalance(mode: WhiteBalanceMode) = updateWhiteBalance(mode)
fun CameraActivityReskin2.applyTimer(mode: CameraMode) = updateTimer(mode)
fun CameraActivityReskin2.applyRatio(ratio: AspectRatio) = updateRatio(ratio)
fun CameraActivityReskin2.hidePopups() = hideAllPanels()
val CameraActivityReskin2.galleryViewModel get() = cameraViewModel
fun <B : androidx.viewbinding.ViewBinding> BaseActivity<B>.binding() = binding
fun CameraPreviewController.setWhiteBalance(mode: WhiteBalanceMode) = setWhiteBalanceMode(mode)
/**
 * Builds a new wrapper on each read; the wrapper holds no state, so writes still reach the
 * controller's shutterState countdown.
 */
val CameraPreviewController.settings get() = TimerSettings(shutterState)

/** The self-timer choice of a camera's countdown. */
class TimerSettings(private val countdown: CountdownController) {
    // Reads and writes pass straight through to the countdown, so the value is never cached here.
    var timer: CameraMode
        get() = countdown.timerMode
        set(value) { countdown.timerMode = value }
}
/**
 * The bottom bar and its capture button are the zoom bar and its collage button under other names.
 */
val app.ui.binding.CameraLayoutBinding.bottomBar get() = zoomBar
val app.ui.binding.ZoomBarBinding.captureButton get() = btnCollage
val app.ui.binding.CameraLayoutBinding.captureOverlay: android.view.View get() = rootLayout.requireViewById(com.v1.hdcamera.zoomcamera.procam.R.id.captureOverlay)
/**
 * Internal keeps this generic View extension within the module.
 */
internal fun android.view.View.hide() = util.ViewUtils.hide(this)
/**
 * Puts the camera screen's saveMedia on GalleryViewModel; the import alias avoids a clash with
 * this function's own name.
 */
fun app.gallery2.GalleryViewModel.saveMedia(path: String, type: String, onSaved: (dh.GalleryItem) -> Unit) = saveCameraMedia(path, type, onSaved)
