package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2

/** [kind] 2: a touch on the camera screen outside any panel closes the open panels. */
class ActivityTouchListener(private val activity: CameraActivityReskin2, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) activity.hideAllPanels()
        return false
    }
}
