/*
 * Restores the capture controls and then takes a photo. It shows the take-photo icon, hides the
 * timer-close icon and the timer text, and re-enables the controls. Only then does it call
 * capturePhoto with the stored view and flag, and it returns Unit.
 */
package app.camera2

import android.view.View
import callbacks.Action0
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import extensions.hide
import extensions.invisible
import extensions.show

class ResetCaptureUiAction(val activity: CameraActivityReskin2,val show: Boolean,val view: View?): Action0 {
    override fun invoke(): Any? {
        activity.binding.zoomBar.ivTakePhoto.let { icon ->
            icon.show()
        }
        activity.binding.zoomBar.ivTimerClose.let { icon ->
            icon.invisible()
        }

        activity.binding.tvTimer.hide()
        activity.enableControls()
        activity.capturePhoto(view, show)
        return Unit
    }
}
