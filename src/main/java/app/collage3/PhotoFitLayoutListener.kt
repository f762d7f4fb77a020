/*
 * Fits the image's drawable to the view on the first layout change only, since the listener
 * removes itself at once. The fit matrix, built from the view and drawable sizes, is copied into
 * the Matrix that must be held in the view's tag, and is then applied.
 */
package app.collage3

import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout

class PhotoFitLayoutListener(private val image: ImageView, private val layout: DynamicPhotoLayout): View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)

        val bitmap = image.drawable
        val matrix = image.tag as Matrix

        val newMatrix = DynamicPhotoLayout.createFitMatrix(image.width, image.height, bitmap.intrinsicWidth, bitmap.intrinsicHeight)

        matrix.set(newMatrix)
        image.imageMatrix = newMatrix
    }
}
