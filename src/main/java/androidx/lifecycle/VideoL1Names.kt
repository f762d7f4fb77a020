package androidx.lifecycle

import app.camera.settings.WhiteBalanceMode
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity

// The video screen's members under the names l1 uses.
fun VideoReskin2Activity.applyResolutionLabel(label: String) = updateResolutionSelection(label)
fun VideoReskin2Activity.hidePopups() = resetControls()
fun VideoReskin2Activity.applyWhiteBalance(mode: WhiteBalanceMode) = updateSceneColors(mode)
