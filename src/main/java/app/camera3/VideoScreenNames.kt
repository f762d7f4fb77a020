package app.camera3

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.gallery2.GalleryViewModel
import app.grid.GridItem
import app.ui.binding.ActivityVideoReskin2Binding
import app.ui.binding.PreviewItemBinding
import callback.PositionListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.camera_utils.AutoFitSurfaceView
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import app.camera.settings.ResolutionPreset
import android.view.SurfaceHolder
import manager.BaseVideoManagerReskin2

// app.camera3's names for the video screen, its binding and its manager (the callbacks were written against
// another shape of the screen: bars bound as PreviewItemBinding, the manager as a BaseCameraManager).

/** VideoReskin2Inflater's form: the binding of [root]; the other views are looked up by the binding itself. */
@Suppress("UNUSED_PARAMETER")
fun ActivityVideoReskin2Binding(root: ConstraintLayout, vararg views: Any) = ActivityVideoReskin2Binding(root)

private fun <T : View> View.child(id: Int): T = requireViewById(id)

val ActivityVideoReskin2Binding.layoutBottom
    get() = bottomBar.root.let {
        PreviewItemBinding(it as ConstraintLayout, it.child(R.id.cvAlbum), it.child(R.id.groupControl), it.child(R.id.ivAlbum), it.child(R.id.ivBrightness),
            it.child(R.id.ivFlipCamera), it.child(R.id.ivStartRecording), it.child(R.id.ivStopRecording), it.child(R.id.tvAMP), it.child(R.id.tvPhoto),
            it.child(R.id.tvWB), it.child(R.id.tvZoom), 0)
    }
val ActivityVideoReskin2Binding.layoutTop
    get() = topBar.root.let {
        PreviewItemBinding(it as ConstraintLayout, it.child(R.id.clResolution), it.child(R.id.groupControl), it.child(R.id.ivBack), it.child(R.id.ivExposure),
            it.child(R.id.ivFlash), it.child(R.id.ivGird), it.child(R.id.ivVideoQuality), it.child(R.id.tvResolution1080P), it.child(R.id.tvResolution4K),
            it.child(R.id.tvResolution720P), it.child(R.id.tvTimeRecording), 1)
    }
val PreviewItemBinding.clResolution get() = container
val PreviewItemBinding.groupControl get() = groupView
val ActivityVideoReskin2Binding.blurOverlay get() = screenshot
val ActivityVideoReskin2Binding.previewOverlay get() = focusOverlay
val ActivityVideoReskin2Binding.layoutAmp get() = focus
val ActivityVideoReskin2Binding.layoutWhiteBalance get() = wbPresets
val ActivityVideoReskin2Binding.layoutZoom get() = zoomPanel
val ActivityVideoReskin2Binding.layoutBrightness get() = luminere
val ActivityVideoReskin2Binding.layoutExposure get() = exposure
val ActivityVideoReskin2Binding.layoutGrid get() = grid
val ActivityVideoReskin2Binding.ZoomPanel.seekBar get() = sbZoom
val ActivityVideoReskin2Binding.BrightnessPanel.seekBar get() = sbLuminiere
val ActivityVideoReskin2Binding.ExposurePanel.seekBar get() = seekbarExposure

/** Shows a loaded album thumbnail in the bar's first image (kind 1: the video screen's bottom bar). */
@Suppress("UNUSED_PARAMETER")
fun PhotoEditLogoAction(bar: PreviewItemBinding, kind: Int) = object : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = bar.imageOne.setImageDrawable(resource)
    override fun onLoadCleared(placeholder: Drawable?) {}
}

var VideoReskin2Activity.pendingItems: List<dh.GalleryItem>
    get() = images.filterIsInstance<dh.GalleryItem>()
    set(items) { images.clear(); images.addAll(items) }
var VideoReskin2Activity.Companion.recordingActive
    get() = isRecordingActive
    set(active) { isRecordingActive = active }
val VideoReskin2Activity.adapter get() = lazyOf(gridAdapter)
fun VideoReskin2Activity.updateZoom(level: Int) = updateZoomLevel(level)
fun VideoReskin2Activity.setActiveSetting(mode: String) = updateExposureIcon(mode)
val GridItem.grid get() = mode
internal val GalleryViewModel.value get() = this

/** Adds a tb_camera row for [path] of [type]; [onSaved] runs after the insert. */
fun GalleryViewModel.saveImageUrl(path: String, type: String, onSaved: () -> Unit) =
    insertCamera(dh.GalleryItem(0, path, type, false, System.currentTimeMillis()), onSaved, null)

/** The recorder bit rate for a preset. */
val ResolutionPreset.quality get() = width * height * 5

/** The level-line listener of the video screen; its layout has no level lines, so points are dropped. */
@Suppress("UNUSED_PARAMETER")
class SensorCallback(private val activity: VideoReskin2Activity, private val kind: Int) : PositionListener {
    override fun onPoint(x: Float, y: Float) {}
}

// The manager's camera members under the BaseCameraManager names the callbacks use.
val BaseVideoManagerReskin2.flashState get() = camera.flashState
val BaseVideoManagerReskin2.exposureState get() = camera.exposureState
var BaseVideoManagerReskin2.isCameraOpen
    get() = camera.isCameraOpen
    set(open) { camera.isCameraOpen = open }
var BaseVideoManagerReskin2.isReleased
    get() = camera.isReleased
    set(released) { camera.isReleased = released }
var BaseVideoManagerReskin2.isStarting
    get() = camera.isStarting
    set(starting) { camera.isStarting = starting }
fun BaseVideoManagerReskin2.setFlashMode(mode: app.camera.settings.FlashMode) = camera.setFlashMode(mode)
fun BaseVideoManagerReskin2.setManualExposureEnabled(enabled: Boolean) = camera.setManualExposureEnabled(enabled)
fun BaseVideoManagerReskin2.setZoomLevel(level: Int) = camera.setZoomLevel(level)
fun BaseVideoManagerReskin2.setWhiteBalanceMode(mode: app.camera.settings.WhiteBalanceMode) = camera.setWhiteBalanceMode(mode)
fun BaseVideoManagerReskin2.setGridType(mode: app.grid.GridMode) = camera.setGridType(mode)
fun BaseVideoManagerReskin2.releaseCamera() = camera.releaseCamera()
fun BaseVideoManagerReskin2.updatePreview() = camera.updatePreview()
fun BaseVideoManagerReskin2.registerSensorListener(listener: PositionListener) = camera.registerSensorListener(listener)
fun BaseVideoManagerReskin2.isRecordingSupported(width: Int, height: Int, fps: Int, bitRate: Int) = camera.isRecordingSupported(width, height, fps, bitRate)
fun BaseVideoManagerReskin2.switchCamera(holder: SurfaceHolder, view: AutoFitSurfaceView, onComplete: () -> Unit, onError: () -> Unit) =
    camera.switchCamera(holder, view, onComplete, onError)
/** Starts recording; the manager shows the elapsed time itself. */
@Suppress("UNUSED_PARAMETER")
fun BaseVideoManagerReskin2.startRecording(onTick: (Any?) -> Unit) = startRecording()
/** Stops recording and hands the file path to [onSaved]. */
fun BaseVideoManagerReskin2.stopRecording(onSaved: (Any?) -> Unit) = camera.stopRecording { onSaved(it.absolutePath) }
