/*
 * Turns seek bar movements into settings: the id chosen at construction selects the target, and
 * owner and holder are cast to the screen and view holder that branch needs. Id 0 tints the
 * overlay color on the edit-background screen; ids 1 and 2 drive exposure and brightness on the
 * camera screen, and 3 and any other id do the same on the video screen. Camera branches save the
 * value to shared preferences first and apply it to the camera manager only when it reports ready.
 * The touch start and stop callbacks do nothing.
 */
package app.adjust

import android.content.res.ColorStateList
import android.widget.SeekBar
import android.widget.TextView
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import app.ui.binding.ExposureControlBinding
import kotlin.jvm.internal.Ref
import layout.BannerLayoutViews

// Seek bar listener shared by several screens; the id selects which setting it drives.
class SliderChangeListener(val id: Int, val owner: Any?, val holder: Any?) : SeekBar.OnSeekBarChangeListener {

    /**
     * Progress is used as a percentage in every branch and is handled the same whether or not
     * fromUser is set.
     */
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (id) {
            0 -> {
                val fragment = owner as EditBackgroundFragment
                fragment.scaleProgress = progress
                fragment.binding.opacityValue.text = progress.toString()
                // The holder is a shared reference cell, so the color read here is whatever was
                // stored last; while it is null only the progress and its label update.
                val color = (holder as Ref.ObjectRef<Int?>).element
                if (color != null) {
                    val intValue = color
                    // Slider percentage becomes the alpha byte over the chosen color's RGB.
                    val tinted = if (progress == 0) {
                        0
                    } else {
                        ((progress * 255 / 100) shl 24) or (0xffffff and intValue)
                    }
                    // selectedIndex receives the raw color int, not a list position.
                    fragment.selectedIndex = intValue
                    fragment.binding.colorPreview.backgroundTintList = ColorStateList.valueOf(tinted)
                    fragment.editViewModel.overlayColor.setValue(tinted)
                }
            }
            1 -> {
                val activity = owner as CameraActivityReskin2
                val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor = sharedPreferences.edit()
                editor.putInt("VALUE_AMP", progress)
                editor.apply()
                ((holder as BannerLayoutViews).ampValue as TextView).text = "$progress%"
                // The manual-exposure flag is written with a second editor, so the two values are
                // applied as separate commits.
                val sharedPreferences1 = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor2 = sharedPreferences1.edit()
                editor2.putBoolean("USE_MANUAL_AMP", true)
                editor2.apply()
                // Preferences are written even when the camera is not ready, so the value is kept
                // and only the live apply is skipped.
                if (activity.cameraManagerReskin2.isCameraReady()) {
                    activity.cameraManagerReskin2.setManualExposureValue(progress)
                }
            }
            2 -> {
                val activity = owner as CameraActivityReskin2
                val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor = sharedPreferences.edit()
                editor.putInt("VALUE_BRIGHTNESS", progress)
                editor.apply()
                ((holder as ExposureControlBinding).brightnessValue as TextView).text = "$progress%"
                if (activity.cameraManagerReskin2.isCameraReady()) {
                    activity.cameraManagerReskin2.applyBrightness(activity, progress)
                }
            }
            3 -> {
                val activity = owner as VideoReskin2Activity
                val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor = sharedPreferences.edit()
                editor.putInt("VALUE_AMP", progress)
                editor.apply()
                ((holder as BannerLayoutViews).ampValue as TextView).text = "$progress%"
                val sharedPreferences1 = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor2 = sharedPreferences1.edit()
                editor2.putBoolean("USE_MANUAL_AMP", true)
                editor2.apply()
                if (activity.baseVideoManagerReskin2.isCameraReady()) {
                    activity.baseVideoManagerReskin2.setManualExposureValue(progress)
                }
            }
            else -> {
                // Every id other than 0 to 3 lands here and expects a video activity with an
                // exposure-control binding as holder.
                val activity = owner as VideoReskin2Activity
                val sharedPreferences = activity.getSharedPreferences("Rolling_Icon_SharePreference", 0)
                val editor = sharedPreferences.edit()
                editor.putInt("VALUE_BRIGHTNESS", progress)
                editor.apply()
                ((holder as ExposureControlBinding).brightnessValue as TextView).text = "$progress%"
                if (activity.baseVideoManagerReskin2.isCameraReady()) {
                    activity.baseVideoManagerReskin2.applyBrightness(activity, progress)
                }
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
    }
}
