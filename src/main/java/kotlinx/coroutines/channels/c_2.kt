// An R8-merged lambda class filed under this library package; [kind] picks the body.
package kotlinx.coroutines.channels

import android.view.View
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.camera.saveMedia
import handlers.ActivityCallback
import java.io.File

/** Kind 1: a photo was written (file, orientation, is-JPEG) -> saved as an IMAGE row; the shutter works again. */
class c_2(private val kind: Int, private val target: Any?, private val payload: Any?) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(file: Any?, orientation: Any?, isJpeg: Any?) {
        val activity = target as CameraActivityReskin2
        activity.cameraViewModel.saveMedia((file as File).absolutePath, "IMAGE", ActivityCallback(activity, 4))
        (payload as View?)?.isEnabled = true
    }
}
