/*
 * Handles touch on the camera preview: PreviewTouchListener takes every event, handles two-finger
 * pinches itself and passes the rest to a GestureDetector built on CameraGestureListener. Pinch
 * state lives on the activity in pinchScale and zoomBase, set when the second finger goes down and
 * read on each move. Camera calls are made only while the camera reports ready.
 */
package reskin

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.camera2.AlbumListCallback
import app.camera2.CameraPreviewController
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.camera.cameraPreview
import com.v1.hdcamera.zoomcamera.procam.ui.camera.sbZoom
import com.v1.hdcamera.zoomcamera.procam.ui.camera.zoomPanel
import kotlin.math.hypot
import kotlin.math.roundToInt

typealias CameraManagerReskin2 = CameraPreviewController
typealias CameraActivityCallback = AlbumListCallback

/** Taps on the preview focus there; a long press locks focus and exposure there. */
class CameraGestureListener(private val activity: CameraActivityReskin2, private val kind: Int) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true claims the touch stream, so the later events of the gesture arrive and taps
     * and long presses can be detected.
     */
    override fun onDown(e: MotionEvent) = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        activity.hideAllPanels()
        if (activity.cameraManagerReskin2.isCameraReady()) activity.cameraManagerReskin2.handleTouchFocus(e, activity.binding.cameraPreview)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        if (activity.cameraManagerReskin2.isCameraReady()) activity.cameraManagerReskin2.handleLockFocus(e, activity.binding.cameraPreview)
    }
}

/** Feeds the gesture detector; two fingers pinch the zoom (1..100) from where the pinch began. */
class PreviewTouchListener(private val activity: CameraActivityReskin2, private val detector: GestureDetector) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.pointerCount == 2 && activity.cameraManagerReskin2.isCameraReady()) {
            val distance = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN -> {
                    activity.pinchScale = distance
                    activity.zoomBase = activity.binding.zoomPanel.sbZoom.progress.toFloat()
                }
                MotionEvent.ACTION_MOVE -> if (activity.pinchScale > 0f) {
                    // Scales the zoom at pinch start by finger spread: base 20, start spread 200
                    // px, now 300 px gives 30; the result is clamped to 1..100.
                    val level = (activity.zoomBase * distance / activity.pinchScale).roundToInt().coerceIn(1, 100)
                    activity.updateZoom(level)
                }
            }
            return true
        }
        // Single-finger events, and pinches while the camera is not ready, go to the detector.
        return detector.onTouchEvent(event)
    }
}
