/*
 * Runs follow-up callbacks for the video screen, chosen by an integer action: 0 reloads the video
 * list after a save, 1 applies default camera settings and matching controls once the camera is
 * initialized, and 2 and any other value finish a camera switch. Action 1 reads grid, resolution
 * and exposure state from the same SharedPreferences file the screen's callbacks write, and ends
 * by fading the blur overlay and running VideoReskinRunnable 1 to restore the bars.
 */
package app.camera3

import android.content.Context
import android.view.View
import app.camera.BaseCameraManager
import app.camera.settings.FlashMode
import app.camera.settings.ResolutionPreset
import app.camera.settings.WhiteBalanceMode
import app.grid.GridMode
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity

class VideoReskinTask(
    private val activity: VideoReskin2Activity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                with(VideoReskin2Activity) {

                    activity.viewModel.value.loadVideos()

                }
            }

            1 -> {
                with(VideoReskin2Activity) {

                    activity.baseVideoManagerReskin2.setFlashMode(FlashMode.OFF)
                    // Manual exposure is set to 28 and enabled on each initialization without
                    // reading the AUTO_AMP preference; the AMP seek bar is set to the same 28
                    // below.
                    activity.baseVideoManagerReskin2.setManualExposureValue(28)
                    activity.baseVideoManagerReskin2.setManualExposureEnabled(true)

                    activity.baseVideoManagerReskin2.setZoomLevel(1)

                    activity.baseVideoManagerReskin2.setWhiteBalanceMode(WhiteBalanceMode.DEFAULT)
                    // Window brightness 100 matches the brightness seek bar set to 100 below.
                    BaseCameraManager.setWindowBrightness(activity, 100)

                    // An out-of-range saved ordinal falls back to NONE before reaching the
                    // manager.
                    val savedGridMode = GridMode.entries.getOrNull(activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_GRID", 0))
                        ?: GridMode.NONE

                    // update real manager value
                    activity.baseVideoManagerReskin2.setGridType(savedGridMode)
                    val binding = activity.binding


                    // Each preset is checked at 30 fps with its own width, height and quality;
                    // unsupported ones stay visible at half alpha but cannot be clicked.
                    listOf(
                        ResolutionPreset.RES_720P to binding.layoutTop.textThree,
                        ResolutionPreset.RES_1080P to binding.layoutTop.textOne,
                        ResolutionPreset.RES_4K to binding.layoutTop.textTwo ).forEach {
                            (resPreset, textView) ->




                        val isSupported = activity.baseVideoManagerReskin2.isRecordingSupported(resPreset.width,resPreset.height,30, resPreset.quality)
                        // Enable / disable clicking
                        textView.isEnabled = isSupported

                        // Visual feedback
                        textView.alpha = if (isSupported) 1f else 0.5f

                        // Prevent touch if not supported
                        textView.isClickable = isSupported

                        // imageFive is set on every pass, so after the loop it holds the icon
                        // chosen in the RES_4K case, because that preset is last in the list.
                        when (resPreset)
                        {
                            ResolutionPreset.RES_1080P -> {
                                binding.layoutTop.imageFive.setImageResource(R.drawable.ic_video_quality_1080p)
                            }
                            ResolutionPreset.RES_720P -> {
                                binding.layoutTop.imageFive.setImageResource(R.drawable.ic_video_quality_720p)
                            }
                            ResolutionPreset.RES_4K -> {
                                binding.layoutTop.imageFive.setImageResource(R.drawable.ic_video_quality_1080p)
                            }
                        }






                    }

                    binding.layoutAmp.seekBar.progress=(28)

                    activity.updateAutoExposureIcon(true)
                    activity.updateSceneColors(WhiteBalanceMode. DEFAULT)

                    activity.updateZoom(1)

                    binding.layoutBrightness.seekBar.progress=(100)




                    // The resolution falls back to RESOLUTION_VIDEO_720P both when the key is
                    // missing and when getString returns null.
                    activity.updateResolutionSelection( activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                        .getString("VALUE_RESOLUTION_FAKE", "RESOLUTION_VIDEO_720P")?: "RESOLUTION_VIDEO_720P" )
                    val savedValue =
                        activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                            .getInt("VALUE_EXPOSURE", 0)
                    // Any nonzero saved exposure shows the EXPOSURE state; 0 passes an empty
                    // state.
                    activity.updateExposureIcon(
                        if (savedValue != 0)
                            "EXPOSURE"
                        else
                            ""
                    )




                    // The exposure seek bar starts at 0 even when a nonzero saved value chose the
                    // EXPOSURE icon above.
                    binding.layoutExposure.seekBar.progress=(0)




                    // From here on the manager sends sensor updates to SensorCallback 0.
                    activity.baseVideoManagerReskin2.registerSensorListener(SensorCallback(activity, 0))

                    // The grid state is read again after the exposure check. The exposure icon
                    // below keeps the state that comes from the saved exposure.
                    val reloadedGridMode = GridMode.entries.getOrNull(activity.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getInt("VALUE_GRID", 0))
                        ?: GridMode.NONE


                    // final UI state
                    val gridUIState = if (reloadedGridMode != GridMode.NONE) "GRID" else ""

                    // update icon
                    activity.updateExposureIcon(if (savedValue != 0) "EXPOSURE" else "")

                    // update grid icon
                    binding.layoutTop.imageFour.setImageResource(
                        if (reloadedGridMode == GridMode.NONE)
                            R.drawable.ic_grid_off
                        else
                            R.drawable.ic_grid_on
                    )



                    // Zoom bar position 1 matches setZoomLevel(1) and updateZoom(1) above.
                    binding.layoutZoom.seekBar.progress=(1)

                    // Fades the blur overlay over 300 ms; VideoReskinRunnable 1 then sets it GONE
                    // and shows the top and bottom bars.
                    binding.blurOverlay.animate().alpha(0f).setDuration(300).withEndAction(VideoReskinRunnable(activity,1)).start()


                }
            }

            // Action 2 and the else branch both end a camera switch by hiding the blur overlay: 2
            // forces flash off and disables the flash control, while any other action enables it.
            2 -> {
                with(VideoReskin2Activity) {
                    body@

                        activity.binding.blurOverlay.visibility = View.GONE
                    activity.baseVideoManagerReskin2.setFlashMode(FlashMode.OFF)
                    activity.setFlashEnabled(false)
                }
            }

            else -> {
                with(VideoReskin2Activity) {
                    body@

                        activity.binding.blurOverlay.visibility = View.GONE
                    activity.setFlashEnabled(true)
                }
            }
        }
    }
}
