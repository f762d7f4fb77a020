/*
 * Dispatches UI and camera events for the video recording screen through one function object whose
 * integer action selects a branch of a single when, so one class serves as click listener, data
 * observer and recording callback. Each branch casts the untyped parameter to the type that action
 * expects, so a wrong pairing of action and source fails at the cast. Branches share state on the
 * activity: its binding, the video manager, the isSwitchingMode flag, the companion-level
 * recordingActive flag and one SharedPreferences file. Recording runs from action 20, which starts
 * with action 14 as the tick callback, to action 21, which stops with action 16 as the saved-path
 * callback.
 */
package app.camera3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.camera.coroutine.BackgroundTask
import app.camera.settings.FlashMode
import app.camera2.CameraPreviewController
import app.camera2.ControlMode
import app.camera2.PhotoEditLogoAction
import app.gallery.GalleryItem
import app.grid.GridItem
import app.grid.GridMode
import app.utils.hide
import app.utils.show
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The action code is fixed at construction, so each listener instance always runs the same branch;
 * any code not listed, above 21 or negative, falls to the else branch, which opens the exposure
 * panel.
 */
class VideoReskinCallback(
    private val activity: VideoReskin2Activity,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * Branches that cast param to a non-null type such as String, Int, GridItem, Boolean or List
     * fail at the cast when given null or another type; the View? casts accept null and ignore the
     * value.
     */
    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                with(VideoReskin2Activity) {

                    // The element type is not checked at the cast, so a list of other objects only
                    // fails when an element is used, as at lastItem.uri below.
                    activity.pendingItems = (param as List<GalleryItem>).toMutableList()

                    val binding = activity.binding
                    val thumbnailView = binding.layoutBottom.imageOne
                    // clResolution is cast to MaterialCardView so its stroke can be set; a layout
                    // with a different view type there throws here.
                    val itemView = binding.layoutBottom.clResolution as MaterialCardView

                    if (param.isNotEmpty()) {

                        // A one-pixel stroke frames the thumbnail only while the list has items;
                        // the empty branch sets it back to 0.
                        itemView.strokeWidth = 1

                        val lastItem = param.last()
                        // Loads the last item as a 50 by 50 thumbnail into a PhotoEditLogoAction
                        // target built on the bottom layout, not directly into thumbnailView.
                        Glide.with(thumbnailView.context)
                            .load(lastItem.uri)
                            .override(50, 50)
                            .fitCenter()
                            .into(PhotoEditLogoAction(binding.layoutBottom, 1))

                    } else {
                        itemView.strokeWidth = 0
                        // With an empty list the static album icon replaces any thumbnail left
                        // from an earlier non-empty list.
                        thumbnailView.setImageResource(R.drawable.ic_album_v)
                    }
                }
            }

            1 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    // Only closes open control panels without opening another; action 11 does the
                    // same.
                    activity.resetControls()
                }
            }

            2 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    // Any mode other than OFF switches to OFF, so only OFF leads to ON.
                    val newMode =
                        if (activity.baseVideoManagerReskin2.flashState.mode == FlashMode.OFF)
                            FlashMode.ON
                        else
                            FlashMode.OFF

                    // Update camera
                    if (activity.baseVideoManagerReskin2.isCameraReady()) {
                        // When the camera is not ready only the UI below changes, and the next
                        // toggle still reads flashState from the manager.
                        activity.baseVideoManagerReskin2.setFlashMode(newMode)
                    }

                    // Update UI

                    activity.setFlashMode(newMode)

                }
            }

            3 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    activity.resetControls()
                    val binding = activity.binding
                    // resetControls runs first so no other panel stays open when the top control
                    // group is swapped for the resolution panel.
                    binding.layoutTop.groupControl.hide();binding.layoutTop.clResolution.show()
                }
            }

            4 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    activity.resetControls()
                    // Actions 6, 7 and 9 follow the same reset, highlight, show order for AMP,
                    // zoom and brightness.
                    activity.updateFocusColors(ControlMode.WB)
                    val binding = activity.binding

                    binding.layoutWhiteBalance.root.show()

                }
            }

            5 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    // Inverts the stored AUTO_AMP flag, which defaults to false, so the first tap
                    // stores true and enables manual exposure; the same inverted value goes to the
                    // manager, the preference and the icon.
                    val isEnabled = !activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                        .getBoolean("AUTO_AMP",false )

                    val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    if (activity.baseVideoManagerReskin2.isCameraReady()) {
                        // The preference and icon are still written when the camera is not ready.
                        activity.baseVideoManagerReskin2.setManualExposureEnabled(isEnabled)
                    }
                    editor.putBoolean("AUTO_AMP",isEnabled)
                    // apply writes to disk asynchronously, but later reads through the same
                    // SharedPreferences already see the new value.
                    editor.apply()

                    activity.updateAutoExposureIcon(isEnabled)
                }
            }

            6 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    activity.resetControls()
                    activity.updateFocusColors(ControlMode.AMP)

                    val binding = activity.binding

                    binding.layoutAmp.root.show()
                }
            }

            7 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    activity.resetControls()
                    activity.updateFocusColors(ControlMode.ZOOM)
                    val binding = activity.binding
                    binding.layoutZoom.root.show()


                }
            }

            8 -> {
                with(VideoReskin2Activity) {
                    body@ (param as String)
                    // Saves the recorded path as a VIDEO entry, with VideoReskinTask 0 reloading
                    // the video list, then releases the camera and marks the manager released, not
                    // open and not starting; action 16 handles a saved path without releasing the
                    // camera.
                    activity.viewModel.value.saveImageUrl(param, "VIDEO",VideoReskinTask(activity, 0))
                    activity.baseVideoManagerReskin2.releaseCamera()
                    activity.baseVideoManagerReskin2.isCameraOpen = false
                    activity.baseVideoManagerReskin2.isReleased = true
                    activity.baseVideoManagerReskin2.isStarting = false
                    activity.isSwitchingMode = false
                    // recordingActive lives on the companion, so it is shared by every activity
                    // instance; clearing it lets action 20 start again.
                    VideoReskin2Activity.recordingActive = false


                    // Resets the timer text that action 14 updates while recording.
                    activity.binding.layoutTop.textFour.text = "00:00"

                }
            }


            9 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    activity.resetControls()
                    activity.updateFocusColors(ControlMode.BRIGHTNESS)
                    val binding = activity.binding
                    binding.layoutBrightness.root.show()


                }
            }

            10 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    activity.resetControls()
                    activity.binding.layoutGrid.root.show()



                    // getOrNull maps an out-of-range stored ordinal to NONE, so a stored value
                    // past the last entry shows the grid-off icon.
                    val gridMode = GridMode.entries.getOrNull(activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_GRID", 0))
                        ?: GridMode.NONE

                    // final UI state
                    activity.binding.layoutTop.imageFour.setImageResource(if ((gridMode == GridMode.NONE) ) R.drawable.ic_grid_off else R.drawable.ic_grid_on)



                }
            }

            11 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    activity.resetControls()
                }
            }

            12 -> {
                with(VideoReskin2Activity) {
                    // The ordinal saved here is what action 10 and VideoReskinTask 1 read back
                    // from VALUE_GRID.
                    body@ (param as GridItem)

                    val newMode = param.grid


                    // Save to SharedPreferences
                    val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()

                    // Stores the ordinal, so reordering GridMode entries changes what saved values
                    // mean.
                    editor.putInt("VALUE_GRID", newMode.ordinal)
                    editor.apply()

                    // Update UI
                    activity.adapter.value.submitList(activity.adapter.value.currentList.map {
                        // Builds a new list of copies where each item is selected exactly when its
                        // grid equals newMode, so the adapter sees changed items and redraws them.
                        it.copy(isSelected = it.grid == newMode)
                    })



                    if (activity.baseVideoManagerReskin2.isCameraReady()) {
                        activity.baseVideoManagerReskin2.setGridType(newMode)
                    }



                    // The GRID state goes through the same icon update that VideoReskinTask 1 uses
                    // for EXPOSURE.
                    activity.updateExposureIcon("GRID")
                }
            }

            13 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)

                    // --- Take current camera preview frame ---
                    val previewFrame = activity.captureMainView()
                    // Freezes the current preview frame as a blurred background, then posts a
                    // follow-up that receives the same frame to run on the blur overlay after 500
                    // ms.
                    activity.showBlurredBackground(previewFrame)
                    activity.binding.blurOverlay.postDelayed(com.vungle.ads.internal.network.e_2(28, activity, previewFrame),500)


                }
            }

            14 -> {
                with(VideoReskin2Activity) {
                    body@ (param as Int)
                    // param is elapsed seconds: 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as
                    // 02:05; minutes are not capped, so 6000 seconds shows 100:00.
                    activity.binding.layoutTop.textFour.text =
                        String.format(Locale.US, "%02d:%02d", param / 60, param % 60)
                    // Set recording state
                    VideoReskin2Activity.recordingActive = true
                }
            }

            15 -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)



                    // The clicked view is not used; the screen simply closes.
                    activity.finish()

                }
            }

            16 ->
            {
                with(VideoReskin2Activity) {
                    body@ (param as String)
                    // Receives the saved path from the stop started by action 21; the camera stays
                    // open here.
                    Log.d("CameraUI", "Video saved to: $param")
                    activity.viewModel.value.saveImageUrl(param, "VIDEO",VideoReskinTask(activity, 0))

                    VideoReskin2Activity.recordingActive = false
                    // Clearing isSwitchingMode ends the stop sequence, since action 21 sets it and
                    // leaves it set when stopRecording returns normally.
                    activity.isSwitchingMode = false

                    activity.binding.layoutTop.textFour.text = "00:00"

                }
            }

            17 ->
            {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    // The event is logged on the calling thread before BackgroundTask is
                    // constructed on the IO dispatcher; the coroutine belongs to lifecycleScope,
                    // so it is cancelled with the activity.
                    EventTracker.logEvent(activity, "camera_gallery_click")
                    Log.d("EventTracking", "camera_gallery_click")
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        BackgroundTask(activity)
                    }
                }
            }

            18 ->
            {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    // Runs only when the camera is ready: the preview is frozen as a blurred
                    // background, the switch icon spins 360 degrees over 300 ms, and
                    // VideoReskinRunnable 0 performs the switch when the rotation ends.
                    if (activity.baseVideoManagerReskin2.isCameraReady()) {

                        val previewFrame = activity.captureMainView()
                        activity.showBlurredBackground(previewFrame)

                        // ViewPropertyAnimator starts on its own at the next frame, so no start
                        // call is needed.
                        activity.binding.layoutBottom.imageThree.animate().rotationBy(360f)
                            .setDuration(300).setInterpolator(AccelerateDecelerateInterpolator())
                            .withEndAction(VideoReskinRunnable(activity,0))

                    }
                }
            }

            19 ->
            {
                with(VideoReskin2Activity) {
                    body@ (param as Boolean)
                    // param is the permission result; only true creates and initializes a
                    // controller.
                    if (param) {
                        // A fresh controller replaces the manager's camera before
                        // initialization. VideoReskinTask 1 is the callback that applies default
                        // settings once initialization completes.
                        val controller = CameraPreviewController(activity, 1)
                        activity.baseVideoManagerReskin2.camera = controller

                        controller.initializeCamera(
                            activity.binding.surfaceView.holder,
                            activity.binding.surfaceView,
                            activity.binding.previewOverlay,
                            activity.binding.filterOverlay,
                            VideoReskinTask(activity, 1)
                        )
                    } else {
                        // On denial only a toast is shown and the manager's camera is left
                        // unchanged.
                        Toast.makeText(activity, "Camera permission required", Toast.LENGTH_SHORT).show()
                    }
                }
            }


            20 ->
            {
                with(VideoReskin2Activity) {
                    (param as View?)

                    // Start recording immediately without pre-processing
                    if (activity.baseVideoManagerReskin2.isCameraReady() && !activity.isSwitchingMode && !VideoReskin2Activity.recordingActive) {
                        // isSwitchingMode blocks a second tap while starting; the finally block
                        // clears it whether startRecording returns or throws.
                        activity.isSwitchingMode = true
                        val binding = activity.binding
                        // Animate the icon
                        val iv = binding.layoutBottom.imageFour
                        // A 120 ms pulse scales the record icon to 85% and fades it to half alpha
                        // and back, with all three animators running together.
                        AnimatorSet().apply {
                            duration = 120
                            playTogether(
                                ObjectAnimator.ofFloat(iv, View.SCALE_X, 1f, 0.85f, 1f),
                                ObjectAnimator.ofFloat(iv, View.SCALE_Y, 1f, 0.85f, 1f),
                            ObjectAnimator.ofFloat(iv, View.ALPHA, 1f, 0.50f, 1f)
                        )
                            start()
                        }
                        // Switches to the recording layout: timer shown, top controls and
                        // resolution panel gone, bottom controls hidden but still taking space,
                        // and imageFive shown.
                        activity.resetControls()
                        binding.layoutTop.textFour.visibility = View.VISIBLE
                        binding.layoutTop.groupControl.visibility = View.GONE
                        binding.layoutTop.clResolution.visibility = View.GONE
                        binding.layoutBottom.groupControl.visibility = View.INVISIBLE
                        binding.layoutBottom.imageFive.visibility = View.VISIBLE

                        try {
                            // START RECORDING IMMEDIATELY - no delays
                            activity.baseVideoManagerReskin2.startRecording(VideoReskinCallback(activity, 14))
                        } catch (e: Exception) {
                            // If starting throws, idle controls return and recordingActive stays
                            // false, so the next tap can try again.
                            Log.e("CameraUI", "Failed to start recording", e)
                            activity.showIdleControls()
                            VideoReskin2Activity.recordingActive = false
                        } finally {
                            activity.isSwitchingMode = false
                        }
                    } else {
                        Log.d("CameraUI", "Camera not ready or already processing/recording")
                    }


                }
            }

            21 ->
            {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    // Stop recording using the callback-based method
                    if (activity.baseVideoManagerReskin2.isCameraReady() && !activity.isSwitchingMode && VideoReskin2Activity.recordingActive) {
                        // isSwitchingMode stays true after a normal stop until action 16 clears
                        // it, so repeated stop taps are ignored until the saved path arrives.
                        activity.isSwitchingMode = true
                        // Idle controls appear before stopping, so the UI resets without waiting
                        // for the saved-path callback.
                        activity.showIdleControls()
                        try {
                            // Use callback method to get file path when available
                            activity.baseVideoManagerReskin2.stopRecording(
                                VideoReskinCallback(activity, 16)
                            )
                        } catch (e: Exception) {
                            // Both flags are cleared here so a later start is not blocked after a
                            // failed stop.
                            Log.e("CameraUI", "Failed to stop recording", e)
                            // Force UI reset
                            VideoReskin2Activity.recordingActive = false
                            activity.isSwitchingMode = false
                        }
                    } else {
                        Log.d("CameraUI", "Camera not ready ivStopRecording ")
                        // Force UI reset if stop requested but not recording
                        if (!VideoReskin2Activity.recordingActive) {
                            activity.isSwitchingMode = false
                            activity.showIdleControls()
                        }
                    }

                }
            }



            else -> {
                with(VideoReskin2Activity) {
                    body@ (param as View?)
                    // Reached by every action code not listed above.
                    activity.resetControls()
                    activity.binding.layoutExposure.root.show()

                }
            }
        }
    }
}
