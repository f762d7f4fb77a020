/*
 * Drives a focus overlay from a float ValueAnimator by writing each animated value into the
 * overlay's focusSize and invalidating it.
 */
package app.camera.effects

import android.animation.ValueAnimator
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FocusOverlayView

class FocusAnimationListener(val overlay: FocusOverlayView, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // Both branches do the same thing, so mode has no effect. The cast needs a
            // float-valued animator, or it throws ClassCastException.
            0 -> animateFocus(animation.animatedValue as Float)
            else -> animateFocus(animation.animatedValue as Float)
        }
    }

    private fun animateFocus(size: Float) {
        overlay.focusSize = size
        overlay.invalidate()
    }
}
