/*
 * Maps the names the camera handlers use onto the real views of CameraLayoutBinding, its nested
 * bindings and the screen's models, mostly as getters that read the binding again on every access.
 * Several names point at fields with unrelated names; for example, tvTimer and timerValue both
 * read labelA. A handler's name therefore tells where it is used, not which field it reaches.
 * Views without a binding field are found by id with requireViewById, which throws if the inflated
 * layout lacks the id. A few helpers wrap the activity's runnables and coroutine kinds, so
 * handlers can open the gallery, scroll the preset list or run the countdown.
 */
package app.camera2

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.camera.settings.CountdownController
import app.camera.settings.FlashState
import app.camera.settings.ScaleState
import app.camera.settings.TimerMode
import app.camera.settings.applyTimerMode
import app.gallery2.GalleryViewModel
import app.ui.binding.CameraLayoutBinding
import app.ui.binding.ExposureControlBinding
import app.ui.binding.ZoomBarBinding
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraEffectPanel
import kotlinx.coroutines.CoroutineScope

// The camera handlers' names for views of CameraLayoutBinding and members of the screen and its models.

typealias CameraManager = CameraPreviewController
/**
 * Aliases only: each name is the same class as its target, so construction and kinds follow the
 * target.
 */
typealias HomeItemCallback = CameraSetupAction
typealias DelayedRunner = ResetCaptureUiAction
typealias PresetCommitAction = CameraUiRunnable

/**
 * The pairings follow how handlers use these names, not the field names, so changing one field
 * here redirects every handler that uses that name.
 */
val CameraLayoutBinding.blurOverlay get() = iconView
val CameraLayoutBinding.tvTimer get() = labelA
val CameraLayoutBinding.timerValue get() = labelA
/**
 * cvTypeFocus has no binding field, so it is looked up under rootLayout on each read, and the read
 * throws when the id is absent.
 */
val CameraLayoutBinding.cvTypeFocus: View get() = rootLayout.requireViewById(R.id.cvTypeFocus)
val CameraLayoutBinding.photoEdit get() = isoSlider
val CameraLayoutBinding.gridViewBinding get() = gridView
val CameraLayoutBinding.bottomBarBinding get() = zoomBar
val CameraLayoutBinding.brightnessPanelBinding get() = leftPanel
val CameraLayoutBinding.zoomBarBinding get() = levelIndicator
val CameraLayoutBinding.exposureBarBinding get() = exposureBar
val CameraLayoutBinding.timerControlBinding get() = optionPanel
val CameraLayoutBinding.gridPanelBinding get() = hdrToggle
val CameraLayoutBinding.optionPanelBinding get() = shutterControl
val CameraLayoutBinding.shutterControlBinding get() = modePanel
/**
 * Builds a new CameraEffectPanel over controlLayout on each read, so two reads never return the
 * same panel object.
 */
val CameraLayoutBinding.modePanelBinding get() = CameraEffectPanel(controlLayout)
val CameraLayoutBinding.ampPanelBinding get() = buttonC
val CameraLayoutBinding.whiteBalancePanelBinding get() = flashToggle
val CameraLayoutBinding.shutterSliderBinding get() = shutterSlider

// top bar (gridView)
val a6.a_2.flashButton: ImageView get() = root.requireViewById(R.id.ivFlash)
val a6.a_2.moreButton: ImageView get() = root.requireViewById(R.id.ivMore)
val a6.a_2.filterButton: ImageView get() = root.requireViewById(R.id.ivEffect)
/**
 * Typed as TextView, so the view under R.id.tvRatio must be one, or the read fails with a
 * ClassCastException.
 */
val a6.a_2.settingsButton: TextView get() = root.requireViewById(R.id.tvRatio)
val a6.a_2.resolutionButton: ImageView get() = root.requireViewById(R.id.ivTimer)

// bottom controls (zoomBar): the shutter image and the timer's cancel swap places during a countdown
val ZoomBarBinding.timerIcon get() = btnFilter
val ZoomBarBinding.zoomSlider get() = ivTakePhoto
val ZoomBarBinding.zoomLabel get() = ivTimerClose
val ZoomBarBinding.brightnessButton get() = ivBrightness
val ZoomBarBinding.ampButton get() = tvAmp
val ZoomBarBinding.whiteBalanceButton get() = tvWhiteBalance
val ZoomBarBinding.gridButton get() = btnSwitch
val ZoomBarBinding.collageButton get() = btnCollage
val ZoomBarBinding.zoomButton get() = tvZoom
val ZoomBarBinding.galleryButton get() = btnGallery

/**
 * Unchecked casts: progressView and barView must really be a TextView and a SeekBar, or each read
 * throws ClassCastException.
 */
val ExposureControlBinding.valueText get() = progressView as TextView
val ExposureControlBinding.seekBar get() = barView as SeekBar
/** The preset list, which the filter panel scrolls to its selection. */
val ExposureControlBinding.recycler: RecyclerView get() = root.rootView.requireViewById(R.id.rvPresets)

/**
 * Calls getPresetAdapter() on every access instead of caching the result.
 */
val CameraActivityReskin2.presetAdapter get() = getPresetAdapter()
/**
 * Reading value makes the Lazy create the adapter on first access, so merely asking for
 * currentList can build it.
 */
val <T> Lazy<ListAdapter<T, *>>.currentList: List<T> get() = value.currentList
/**
 * ListAdapter.submitList diffs off the main thread, so currentList can still return the old list
 * right after this call.
 */
fun <T> Lazy<ListAdapter<T, *>>.submitList(list: List<T>) = value.submitList(list)

/** Opens the last shots (or the gallery when there are none). */
suspend fun CameraActivityReskin2.openGallery() = kotlinx.coroutines.coroutineScope { CameraActivityCoroutine(this@openGallery, 0).invoke(this) }

/** Scrolls the preset list to its selected entry. */
fun CameraActivityReskin2.scrollToSelectedFilter() = CameraUiRunnable(this, 0).run()

val FilterViewModel.categories get() = _categories
val FilterViewModel.selectedFilter get() = _selectedFilter
/**
 * Returns the model itself, so code written for a holder exposing value works directly on the
 * model.
 */
val GalleryViewModel.value get() = this
val FlashState.value get() = mode
var ScaleState.compensation
    get() = scale
    set(v) { scale = v }

/** Runs [action] now, or after the countdown of [mode], ticking through [tick]. */
fun CountdownController.runCountdown(mode: TimerMode, action: ResetCaptureUiAction, tick: CameraActionHandler) =
    applyTimerMode(mode, action, this, tick)

/** The activity's launch form: a coroutine block of kind [kind]. */
fun CameraActivityCoroutine(activity: CameraActivityReskin2, unused: Nothing?, kind: Int): suspend CoroutineScope.() -> Unit =
    { CameraActivityCoroutine(activity, kind).invoke(this) }

/** Scrolls the preset list to [index] (kinds 0 and 1 alike). */
class ScrollToSelectedRunnable(private val activity: CameraActivityReskin2, private val index: Int, private val kind: Int) : Runnable {
    /**
     * The recycler is resolved when run() executes, not at construction, so a runnable posted
     * early finds the view that exists then.
     */
    override fun run() = activity.binding.recyclerPresets().smoothScrollToPosition(index)
}

/**
 * Goes through the recycler getter of modePanel's ExposureControlBinding, which searches from the
 * topmost root view, so the list may sit outside that panel.
 */
private fun CameraLayoutBinding.recyclerPresets(): RecyclerView = modePanel.recycler

/** Shows a loaded album thumbnail (kind 0: the camera's bottom bar). */
class PhotoEditLogoAction(private val bar: ZoomBarBinding, private val kind: Int) :
    com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
    /**
     * Glide delivers the decoded bitmap on the main thread, and it goes straight into the bar's
     * thumbnail view.
     */
    override fun onResourceReady(resource: android.graphics.Bitmap, transition: com.bumptech.glide.request.transition.Transition<in android.graphics.Bitmap>?) =
        bar.thumbnail.setImageBitmap(resource)
    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
}
