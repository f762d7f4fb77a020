/*
 * Routes the camera screen's UI events through one function object. Each instance carries an
 * integer id, and invoke casts its single argument to the type that id expects and calls the
 * matching private handler. Handlers run inside activity.apply, so they read and write the
 * activity's binding, adapters and cameraManagerReskin2 directly. Many of them persist choices in
 * the "Rolling_Icon_SharePreference" preferences. Several camera calls are guarded by
 * isCameraReady(), while view and preference updates happen either way. Some handlers build new
 * instances of this class, with ids 24 and 28, to receive countdown ticks and resolution picks, so
 * those flows come back through invoke.
 */
package app.camera2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast

import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2

import app.camera.settings.CollageType
import app.camera.settings.FlashMode
import app.camera.settings.TimerMode

import bottomsheet.BottomSheetResolution
import callbacks.SharedCallback
import extensions.getResolutionList
import extensions.hide
import extensions.setGone
import extensions.show
import filter.SaveFilter
import grid.GridItem
import model.Dimensions
import model.EffectItem
import model.FilterCategory
import model.FilterOption
import tracking.EventTracker

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementing (Any?) -> Unit lets an instance be passed wherever a plain callback is expected.
 * The id is a val set at construction, so each instance always routes to the same handler.
 */
class CameraActionHandler(val activity: CameraActivityReskin2, val id: Int) : (Any?) -> Unit {
    // The id selects which of the activity's callbacks this instance stands for
    override fun invoke(arg: Any?) {
        // A wrong argument type for the id throws ClassCastException at the cast. Only id 20
        // accepts null, because its cast is to View?. Ids 23, 26, 27 and any unlisted id all end
        // in onDismissOverlaysClick.
        when (this.id) {
            0 -> onBrightnessClick((arg as View))
            1 -> onBlurPreviewClick((arg as View))
            2 -> onFlashClick((arg as View))
            3 -> onZoomClick((arg as View))
            4 -> onMoreClick((arg as View))
            5 -> onResolutionClick((arg as View))
            6 -> onTimerOptionClick((arg as View))
            7 -> onGridOptionClick((arg as View))
            8 -> onOptionPanelClick((arg as View))
            9 -> onShutterOptionClick((arg as View))
            10 -> onCameraPermissionResult((arg as Boolean))
            11 -> onModeClick((arg as View))
            12 -> onFilterCategorySelected((arg as FilterCategory))
            13 -> onFilterSelected((arg as FilterOption))
            14 -> onAmpClick((arg as View))
            15 -> onAutoAmpClick((arg as View))
            16 -> onWhiteBalanceClick((arg as View))
            17 -> onShutterSliderClick((arg as View))
            18 -> onTimerIconClick((arg as View))
            19 -> onCancelTimerClick((arg as View))
            20 -> onCaptureClick((arg as View?))
            21 -> onGalleryClick((arg as View))
            22 -> onCollageSelected((arg as EffectItem))
            23 -> onDismissOverlaysClick((arg as View))
            24 -> onCountdownTick((arg as Long))
            25 -> onGridSelected((arg as GridItem))
            26 -> onDismissOverlaysClick((arg as View))
            27 -> onDismissOverlaysClick((arg as View))
            28 -> onResolutionSelected((arg as Dimensions))
            else -> onDismissOverlaysClick((arg as View))
        }
    }

    /**
     * The zoom, amp and white-balance handlers follow the same pattern. They clear every panel
     * first so only one stays visible, then mark the tab, then show their own panel.
     */
    private fun onBrightnessClick(it: View) {
        activity.apply {
            hideAllPanels()
            updateSettingTabs(CameraMode.BRIGHTNESS)
            binding.brightnessPanelBinding.root.show()
        }
    }

    /**
     * Shows a blurred still of the preview over the screen, then after 500 ms runs the action
     * built at the postDelayed call with that same screenshot.
     */
    private fun onBlurPreviewClick(it: View) {
        activity.apply {
            hideAllPanels()
            val screenshot = captureScreenshot()
            binding.iconView.apply {
                visibility = View.VISIBLE
                alpha = 1f
                // BlurTransformation(25, 3) blurs with radius 25 after downsampling the image by a
                // factor of 3.
                Glide.with(activity)
                    .load(screenshot).transform(BlurTransformation(25, 3)).into(this)
            }
            binding.iconView.postDelayed(com.vungle.ads.internal.network.e_2(23, activity, screenshot), 500L)
        }
    }

    private fun onFlashClick(it: View) {
        activity.apply {
            // Only OFF turns into ON, and any other current value becomes OFF, so repeated taps
            // alternate between the two.
            val newFlashMode = if (cameraManagerReskin2.flashState.value == FlashMode.OFF) FlashMode.ON else FlashMode.OFF
            if (cameraManagerReskin2.isCameraReady()) {
                cameraManagerReskin2.setFlashMode(newFlashMode)
            }
            // The icon follows newFlashMode even when the camera is not ready and setFlashMode was
            // skipped.
            updateFlashIcon(newFlashMode)
        }
    }

    private fun onZoomClick(it: View) {
        activity.apply {
            hideAllPanels()
            updateSettingTabs(CameraMode.ZOOM)
            binding.zoomBarBinding.root.show()
        }
    }

    private fun onMoreClick(it: View) {
        activity.apply {
            // Toggles the exposure bar by its current visibility, and the more button's icon
            // mirrors the result. For example, a visible bar is hidden and gets the unselect icon,
            // while a hidden bar is shown and gets the select icon.
            if (binding.exposureBarBinding.root.visibility == View.VISIBLE) {
                hideAllPanels()
                binding.exposureBarBinding.root.hide()

                // Change icon back to unselected
                binding.gridViewBinding.moreButton.setImageResource(R.drawable.ic_more_camera_unselect)
            } else {
                hideAllPanels()
                binding.exposureBarBinding.root.show()

                // Change icon to selected
                binding.gridViewBinding.moreButton.setImageResource(R.drawable.ic_more_camera_select)
            }
        }
    }

    private fun onResolutionClick(it: View) {
        activity.apply {
            hideOverlays()
            // The sheet lists resolutions for the current aspect ratio. A pick is delivered to a
            // new handler with id 28, which lands in onResolutionSelected.
            BottomSheetResolution(
                getResolutionList(this, cameraManagerReskin2.settingsState.aspectRatio),
                CameraActionHandler(this, 28),
                SharedCallback(4)
            ).show(supportFragmentManager, "BottomSheetResolution")
        }
    }

    private fun onTimerOptionClick(it: View) {
        activity.apply {
            // The option-menu handlers use hideOverlays, not hideAllPanels, before showing their
            // panel.
            hideOverlays()
            binding.timerControlBinding.root.show()
        }
    }

    /**
     * Being expression-bodied, this returns the activity from apply, and invoke discards that
     * result.
     */
    private fun onGridOptionClick(it: View) =
        activity.apply {
            hideOverlays()
            binding.gridPanelBinding.root.show()
        }

    private fun onOptionPanelClick(it: View) =
        activity.apply {
            hideOverlays()
            binding.optionPanelBinding.root.show()
        }

    private fun onShutterOptionClick(it: View) =
        activity.apply {
            hideOverlays()
            binding.shutterControlBinding.root.show()
        }

    private fun onCameraPermissionResult(granted: Boolean) {
        activity.apply {
            if (granted) {
                // A new CameraManager replaces the previous one each time permission is granted,
                // before the stored facing is read.
                cameraManagerReskin2 = CameraManager(activity, 0)
                val sharedPref =
                    activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                // Facing defaults to back when nothing is stored. The front camera gets a
                // half-transparent, disabled flash button and the back camera an enabled, opaque
                // one. Both start with the flash icon set to OFF.
                val currentCameraFacing = sharedPref.getInt("VALUE_CAMERA_FACING", CameraCharacteristics.LENS_FACING_BACK)
                if (currentCameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                    updateFlashIcon(FlashMode.OFF)
                    binding.gridViewBinding.flashButton.apply {
                        alpha = 0.5f
                        isEnabled = false
                    }
                } else {
                    updateFlashIcon(FlashMode.OFF)
                    binding.gridViewBinding.flashButton.apply {
                        alpha = 1.0f
                        isEnabled = true
                    }
                }
                // Initialization runs after the flash button is set up and receives the surface,
                // both overlays and a HomeItemCallback with id 0 as its callback.
                cameraManagerReskin2.initializeCamera(
                    binding.surfaceView.holder,
                    binding.surfaceView,
                    binding.focusOverlay,
                    binding.filterOverlay,
                    HomeItemCallback(activity, 0)::invoke
                )
            } else {
                // On denial the camera manager is left untouched and only a short toast is shown.
                Toast.makeText(activity, "Camera permission required", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onModeClick(it: View) {
        activity.apply {
            hideAllPanels()
            binding.modePanelBinding.root.show()
        }
    }

    private fun onFilterCategorySelected(it: FilterCategory) {
        activity.apply {
            val categoryName: String = it.name
            // The chosen category is stored first, and the saved filter url is then read to decide
            // which preset appears selected.
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).edit {
                putString("VALUE_CATEGORY_FILTER", categoryName)
            }
            val selectedFilterUrl = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getString("VALUE_SELECT_FILTER", null)
            // Rebuilds every category so that only the chosen one is flagged selected. Inside it,
            // a filter is selected when its url equals the saved url, or, when the saved url is
            // null or empty, when it is the first filter. For example, with no saved url and
            // filters [a, b, c], only a is selected, and every other category has none selected.
            val listCategory: List<FilterCategory> = effectAdapter.currentList.map { f: FilterCategory ->
                val isSelected: Boolean = f.name == categoryName
                val updatedItem: List<FilterOption> = ArrayList<FilterOption>().apply {
                    for ((index: Int, item: FilterOption) in f.filters.withIndex()) {
                        add(
                            item.copy(
                                isSelected =
                                    if (isSelected) item.url == selectedFilterUrl || (selectedFilterUrl.isNullOrEmpty() && index == 0) else false
                            )
                        )
                    }
                }
                FilterCategory(f.id, f.name, updatedItem, isSelected)
            }
            effectAdapter.submitList(listCategory)
            // The preset list gets only the chosen category's filters, or an empty list when no
            // name matches. PresetCommitAction is passed as the commit callback, which ListAdapter
            // runs once the new list is applied.
            presetAdapter.submitList(listCategory.find { it.name == categoryName }?.filters ?: emptyList(), PresetCommitAction(this, 0))
        }
    }

    private fun onFilterSelected(it: FilterOption) {
        activity.apply {
            val selectedFilterUrl = it.url
            // Selection is matched by url, so every preset whose url equals the tapped one is
            // marked selected.
            presetAdapter.submitList(presetAdapter.currentList.map {
                it.copy(isSelected = it.url == selectedFilterUrl)
            })
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).edit {
                putString("VALUE_SELECT_FILTER", selectedFilterUrl)
            }
            val colorMatrix = it.colorMatrix
            // A null colorMatrix means no filter: the camera filter is cleared, the plain filter
            // icon returns and null is saved. The saved value therefore follows the tapped preset
            // either way.
            if (colorMatrix != null) {
                if (cameraManagerReskin2.isCameraReady()) cameraManagerReskin2.setColorFilter(colorMatrix)
                binding.gridViewBinding.filterButton.setImageResource(R.drawable.ic_filter_camera_select)
                SaveFilter.saveColorFilter(activity, colorMatrix)
            } else {
                if (cameraManagerReskin2.isCameraReady()) cameraManagerReskin2.setColorFilter(null)
                binding.gridViewBinding.filterButton.setImageResource(R.drawable.ic_filter_camera)
                SaveFilter.saveColorFilter(activity, null)
            }
        }
    }

    private fun onAmpClick(it: View) {
        activity.apply {
            hideAllPanels()
            updateSettingTabs(CameraMode.AMP)
            binding.ampPanelBinding.root.show()
        }
    }

    private fun onAutoAmpClick(it: View) =
        activity.apply {
            // The stored flag defaults to false and is inverted, so the very first tap stores
            // true. Example: stored false gives true, which is then applied, saved and shown.
            val newAutoAmpState: Boolean = !getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getBoolean("AUTO_AMP", false)
            if (cameraManagerReskin2.isCameraReady()) {
                cameraManagerReskin2.setManualExposureEnabled(newAutoAmpState)
            }
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).edit {
                putBoolean("AUTO_AMP", newAutoAmpState)
            }
            // The preference and the UI update even when the camera is not ready and the exposure
            // call was skipped.
            updateAutoAmp(newAutoAmpState)
        }

    private fun onWhiteBalanceClick(it: View) {
        activity.apply {
            hideAllPanels()
            updateSettingTabs(CameraMode.WB)
            binding.whiteBalancePanelBinding.root.show()
        }
    }

    private fun onShutterSliderClick(it: View) {
        activity.apply {
            hideAllPanels()
            // Unlike the other panels, the shutter slider also hides the top grid bar while it is
            // shown.
            binding.gridViewBinding.root.hide()
            binding.shutterSliderBinding.root.show()
        }
    }

    private fun onTimerIconClick(it: View) {
        activity.apply {
            // Nothing happens unless the camera is ready, so the blur and the spin never appear
            // without a working preview.
            if (cameraManagerReskin2.isCameraReady()) {
                val homeItemCallback = HomeItemCallback(activity, 1)
                val screenshot = captureScreenshot()
                binding.iconView.apply {
                    visibility = View.VISIBLE
                    alpha = 1f
                    Glide.with(activity)
                        .load(screenshot).transform(BlurTransformation(25, 3)).into(this)
                }
                hideAllPanels()
                // The timer icon spins once, 360° over 300 ms with ease-in-out. The action built
                // from homeItemCallback and 21 runs only when the spin ends.
                binding.bottomBarBinding.timerIcon.apply {
                    animate()
                        .rotationBy(360f)
                        .setDuration(300)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .withEndAction(com.facebook.internal.c_2(homeItemCallback, 21))
                        .start()
                }
            }
        }
    }

    private fun onCancelTimerClick(it: View) {
        activity.apply {
            hideAllPanels()
            enableControls()
            // Cancel any active timer
            val countdownController = cameraManagerReskin2.timerState
            countdownController.timer?.cancel()
            countdownController.timer = null
            // Reset zoom slider
            binding.bottomBarBinding.apply {
                zoomLabel.setGone()
                zoomSlider.show()
            }
            // Hide timer value display
            binding.timerValue.hide()
        }
    }

    private fun onCaptureClick(clickedView: View?) {
        activity.apply {
            // Taps are ignored unless the camera is ready and not recording.
            if (cameraManagerReskin2.isCameraReady() && !cameraManagerReskin2.isRecording) {
                clickedView?.let { pressedView ->
                    AnimatorSet().apply {
                        duration = 120L
                        playTogether(
                            ObjectAnimator.ofFloat(pressedView, View.SCALE_X, 1.0f, 0.85f, 1.0f),
                            ObjectAnimator.ofFloat(pressedView, View.SCALE_Y, 1.0f, 0.85f, 1.0f),
                            ObjectAnimator.ofFloat(pressedView, View.ALPHA, 1.0f, 0.5f, 1.0f)
                        )
                        start()
                    }
                }
                hideAllPanels()
                // Block further taps on the pressed view
                clickedView?.isEnabled = false
                // The stored value is read as a CollageType ordinal, with 7 used when nothing is
                // stored. If no constant has that ordinal, getOrNull gives null and NONE is
                // assumed.
                val savedCollage: CollageType? = CollageType.values().getOrNull(
                    getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                        .getInt("VALUE_COLLAGE", 7)
                )
                // hasCollage is true only for a saved type other than NONE.
                val hasCollage: Boolean = (savedCollage ?: CollageType.NONE) != CollageType.NONE

                // delay to take photo when timer on
                timerMode = cameraManagerReskin2.timerState.timerMode

                if (timerMode == TimerMode.OFF) {
                    capturePhoto(clickedView, hasCollage)
                } else {
                    binding.bottomBarBinding.apply {
                        zoomSlider.setGone()
                        zoomLabel.show()
                    }
                    val countdownController = cameraManagerReskin2.timerState
                    val selectedTimer = timerMode
                    val onTimerFinished = DelayedRunner(activity, hasCollage, clickedView)
                    val onTimerTick = CameraActionHandler(activity, 24)
                    // Any countdown already held in timerState is cancelled before a new one
                    // starts, so an earlier timer does not keep running alongside it.
                    countdownController.timer?.cancel()
                    countdownController.timer = null
                    // The countdown runs in the activity's lifecycleScope on the main thread, so
                    // it is cancelled with the lifecycle. DelayedRunner carries hasCollage and the
                    // pressed view for the final shot, and each tick reaches the id-24 handler.
                    lifecycleScope.launch(Dispatchers.Main) {
                        countdownController.runCountdown(selectedTimer, onTimerFinished, onTimerTick)
                    }
                }

                // The photo counter rises at the tap, before a timed shot fires, so a countdown
                // cancelled later still counts. Example: a stored 4 becomes 5.
                val numberSaved = getSharedPreferences(
                    "Rolling_Icon_SharePreference",
                    Context.MODE_PRIVATE
                ).getInt("KEY_TAKE_PHOTO", 0)

                val currentSaved = numberSaved + 1
                getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).edit {
                    putInt("KEY_TAKE_PHOTO", currentSaved)
                }
            }
        }
    }

    private fun onGalleryClick(it: View) {
        activity.apply {
            EventTracker.logEvent(activity, "camera_gallery_click")
            Log.d("EventTracking", "camera_gallery_click")
            hideAllPanels()
            // openGallery runs on Dispatchers.IO in the scope returned for the activity, after the
            // event is logged and the panels are closed.
            com.bumptech.glide.d_2.D(activity).launch(Dispatchers.IO) { openGallery() }
        }
    }

    private fun onCollageSelected(it: EffectItem) {
        activity.apply {
            val currentModeAdapter = modeAdapter
            val newCollageType = it.type
            val savedCollage: CollageType? = CollageType.values().getOrNull(
                getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                    .getInt("VALUE_COLLAGE", 7)
            )
            val oldCollageType: CollageType = savedCollage ?: CollageType.NONE
            // Tapping the saved type again turns collage off. If X is saved and X is tapped, the
            // result is NONE; if NONE or another type is saved and X is tapped, the result is X.
            val collageModeToUpdate = if (newCollageType == oldCollageType) {
                CollageType.NONE
            } else {
                newCollageType
            }

            currentModeAdapter.submitList(
                currentModeAdapter.currentList.map { effectItem ->
                    effectItem.copy(isSelected = effectItem.type == collageModeToUpdate)
                }
            )

            // A layout is applied only when the camera is ready and layouts has an entry for the
            // type, otherwise the overlay keeps its current content. Turning collage off clears
            // the overlay whatever the camera state.
            if (collageModeToUpdate != CollageType.NONE) {
                if (cameraManagerReskin2.isCameraReady()) {
                    val currentConfig = cameraManagerReskin2.layoutConfig
                    currentConfig.layoutMode = collageModeToUpdate
                    currentConfig.layouts[collageModeToUpdate]?.let { newLayout ->
                        binding.focusOverlay.setLayout(newLayout)
                    }
                }
            } else {
                binding.focusOverlay.clear()
            }
            updateCollage(collageModeToUpdate)
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).edit {
                // Stored as an ordinal, which this handler and onCaptureClick read back through
                // getOrNull.
                putInt("VALUE_COLLAGE", collageModeToUpdate.ordinal)
            }
        }
    }

    /**
     * Runs on each countdown tick. It shows the remaining value as plain text and disables every
     * listed button on both bars, so settings cannot change mid-countdown; onCancelTimerClick
     * calls enableControls afterwards.
     */
    private fun onCountdownTick(it: Long) {
        activity.binding.timerValue.apply {
            show()
            text = it.toString()
        }
        val layoutBinding = activity.binding
        layoutBinding.gridViewBinding.apply {
            settingsButton.isEnabled = false
            flashButton.isEnabled = false
            resolutionButton.isEnabled = false
            filterButton.isEnabled = false
            moreButton.isEnabled = false
        }
        layoutBinding.bottomBarBinding.apply {
            brightnessButton.isEnabled = false
            ampButton.isEnabled = false
            whiteBalanceButton.isEnabled = false
            gridButton.isEnabled = false
            collageButton.isEnabled = false
            timerIcon.isEnabled = false
            zoomButton.isEnabled = false
            galleryButton.isEnabled = false
        }
    }

    private fun onGridSelected(it: GridItem) {
        activity.apply {
            val selectedGridType = it.mode
            getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).edit {
                // The grid type is stored as an ordinal before the adapter and the camera are
                // updated.
                putInt("VALUE_GRID", selectedGridType.ordinal)
            }
            gridAdapter.submitList(
                gridAdapter.currentList.map { gridItem ->
                    gridItem.copy(isSelected = gridItem.mode == selectedGridType)
                }
            )
            // The camera grid changes only when the camera is ready, but updateGrid runs either
            // way.
            if (cameraManagerReskin2.isCameraReady()) {
                cameraManagerReskin2.setGridType(selectedGridType)
            }
            updateGrid(selectedGridType)
        }
    }

    private fun onDismissOverlaysClick(it: View) {
        // Reached for ids 23, 26, 27 and any id without its own case.
        activity.hideOverlays()
    }

    private fun onResolutionSelected(it: Dimensions) {
        activity.apply {
            val cameraManager = cameraManagerReskin2
            // The sheet has stored the picked size; reopening the camera makes its image reader at that size.
            cameraManager.openCamera(
                binding.surfaceView.holder,
                cameraManager.settingsState.aspectRatio
            )
        }
    }
}
