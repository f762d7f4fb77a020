/*
 * Removes itself on the first layout change, then fits the drawable. The matrix built from the
 * view's and drawable's sizes is copied into the view's tag Matrix, which must be set, and is
 * applied as the image matrix.
 */
package app.collage3

import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout

class PhotoFitLayoutListener2(private val image: ImageView, private val layout: DynamicPhotoLayout): View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)

        val bitmap = image.drawable
        val matrix = image.tag as Matrix

        val newMatrix = DynamicPhotoLayout.createFitMatrix(image.width, image.height, bitmap.intrinsicWidth, bitmap.intrinsicHeight)

        matrix.set(newMatrix)
        image.imageMatrix = newMatrix
    }
}
