/*
 * Scale-gesture listener for a collage photo; the two public constructors differ only in parameter
 * order and fix kind to 0 or 1. In free-style collages it changes the view's scaleX and scaleY:
 * kind 0 bounds the total scale, while kind 1 bounds each step. Other collage types post-scale the
 * shared matrix about the gesture focus instead.
 */
package app.collage3

import android.graphics.Matrix
import android.view.ScaleGestureDetector
import android.widget.ImageView
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import model.PatternKind

class CollageScaleListener private constructor(
    private val kind: Int,
    private val image: ImageView,
    private val layout: DynamicPhotoLayout,
    private val matrix: Matrix
    ) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    constructor(image: ImageView, layout: DynamicPhotoLayout, matrix: Matrix) : this(0, image, layout, matrix)

    constructor(layout: DynamicPhotoLayout, image: ImageView, matrix: Matrix) : this(1, image, layout, matrix)

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scale = detector.scaleFactor

        if (layout.collageType == PatternKind.FREE_STYLE) {
            if (kind == 0) {
                val nextScaleX = image.scaleX * scale
                val nextScaleY = image.scaleY * scale

                // Example: scaleX 4.8 with factor 1.1 gives 5.28, which is stored as 5.0.
                image.scaleX = nextScaleX.coerceIn(0.3f, 5.0f)
                image.scaleY = nextScaleY.coerceIn(0.3f, 5.0f)

                image.invalidate()
            } else {
                // Limits how much a single gesture step may scale the view
                val limitedScale = scale.coerceIn(0.9f, 1.1f)
                // The total is not bounded: ten steps at 1.1 give about 2.59.
                val nextScaleX = image.scaleX * limitedScale
                val nextScaleY = image.scaleY * limitedScale

                image.scaleX = nextScaleX
                image.scaleY = nextScaleY
            }
        } else {
            // The passed-in matrix is changed in place, so it accumulates every step of the
            // gesture.
            if (scale != 1f) {
                matrix.apply {
                    postScale(scale, scale, detector.focusX, detector.focusY)
                }
                image.imageMatrix = matrix
            }
        }

        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Kind 0 accepts every gesture.
        if (kind != 0) {
            return super.onScaleBegin(detector)
        }
        detector.currentSpan
        image.scaleX
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        if (kind != 0) {
            super.onScaleEnd(detector)
        }
    }
}
