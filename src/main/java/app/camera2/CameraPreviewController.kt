/*
 * Adapts BaseCameraManager to two screens: mode 0 is the photo activity and any other mode is the
 * video activity. The activity is cast to the matching class, so a mode that doesn't match the
 * activity throws ClassCastException. The preview surface comes from that screen's SurfaceView.
 * When the camera is ready, only the photo screen reacts: its divider gets a translucent white
 * background and a runnable is posted. The members at the end give the screens their own names for
 * base-class state and calls.
 */
package app.camera2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.SurfaceHolder
import app.camera.BaseCameraManager
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import runnables.ViewRunnable

class CameraPreviewController(private val activity: BaseActivity<*>, private val mode:Int): BaseCameraManager(activity, activity,256) {
    override fun getPreviewSurfaceHolder(): SurfaceHolder {
        return when (mode){
            0->{
                (activity as CameraActivityReskin2).binding.surfaceView.holder
            }
            else->(activity as VideoReskin2Activity).binding.surfaceView.holder
        }
    }

    override fun onCameraReady() {
        when (mode){
            0->{
                val dividerView = (activity as CameraActivityReskin2).binding.divider
                dividerView.background = ColorDrawable(Color.argb(150,255,255,255))
                dividerView.postDelayed(ViewRunnable(5,dividerView),50)
            }
            else->{
            }
        }
    }

    private fun initState() {
    }

    override fun onCameraStateChanged() {}

    // The screens' names for state and calls of BaseCameraManager.
    var isActive = true
    var isStopped = false
    var isPreviewReady = false
    val timerState get() = shutterState
    val layoutConfig get() = effectState
    val exposureSettings get() = exposureState
    fun applySettings() = updatePreview()
    fun applyBrightness(activity: android.app.Activity, brightness: Int) = setWindowBrightness(activity, brightness)
    /**
     * The parameters reach applyAspectRatio in a different order: this manager first, then the
     * surface view, then the holder.
     */
    fun changeAspectRatio(ratio: app.camera.settings.AspectRatio, holder: SurfaceHolder, surfaceView: com.v1.hdcamera.zoomcamera.procam.camera_utils.AutoFitSurfaceView) =
        app.camera.settings.applyAspectRatio(this, ratio, surfaceView, holder)
}
