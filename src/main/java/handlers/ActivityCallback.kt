package handlers

import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.camera.refresh

/** Kind 4: a capture was saved, so the camera's album thumbnail reloads. */
class ActivityCallback(private val activity: CameraActivityReskin2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(saved: Any?) = activity.cameraViewModel.refresh()
}
