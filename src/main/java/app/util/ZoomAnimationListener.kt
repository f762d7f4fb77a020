/*
 * Drives ZoomImageView toward each animated scale, zooming around the fixed centerX and centerY.
 */
package app.util

import android.animation.ValueAnimator
import com.v1.hdcamera.zoomcamera.procam.utils.ZoomImageView

class ZoomAnimationListener(
    private val zoomImageView: ZoomImageView,
    private val centerX: Float,
    private val centerY: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val targetScale = animation.animatedValue as Float
        zoomImageView.zoomMatrix.getValues(zoomImageView.matrixValues)
        val currentScale = zoomImageView.matrixValues[0]
        // Matrix value 0 is the x scale, and zoomTo takes a relative step. Example: current 2.0
        // and target 3.0 give factor 1.5.
        val factor = targetScale / currentScale
        zoomImageView.zoomTo(factor, centerX, centerY)
    }
}
