package app.camera

import android.graphics.Bitmap
import android.graphics.PointF
import collage.BackgroundComponent
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import component.LayerComponent
import listener.LogoViewListener

// The photo-edit canvas's members under the names DispatchedAction (kinds 1 to 3) uses.

/** A point to receive a layer's centre. */
val LogoView.centerPoint get() = PointF()
fun LayerComponent.getCenter(point: PointF) = center().let { point.set(it[0], it[1]) }
fun LayerComponent.scaledWidth() = width * getScale()
fun LayerComponent.scaledHeight() = height * getScale()
@Suppress("UNUSED_PARAMETER")
fun LogoView.moveByX(dx: Float, layer: LayerComponent) = layer.matrix.postTranslate(dx, 0f)
@Suppress("UNUSED_PARAMETER")
fun LogoView.moveByY(dy: Float, layer: LayerComponent) = layer.matrix.postTranslate(0f, dy)

/** Moves [layer] back so its centre lies inside the view. */
fun LogoView.constrainToBounds(layer: LayerComponent) {
    val c = layer.center()
    layer.matrix.postTranslate(c[0].coerceIn(0f, width.toFloat()) - c[0], c[1].coerceIn(0f, height.toFloat()) - c[1])
}

fun LogoView.updateSelection() { selectedComponent?.let { componentListener?.onComponentSelected(it) } }
fun LogoViewListener.onComponentMoved(layer: LayerComponent) = onComponentSelected(layer)
fun LogoView.Companion.scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

/** The background is drawn fitted to the canvas, so sizing it to the view clears its own transform. */
@Suppress("UNUSED_PARAMETER")
fun BackgroundComponent.resize(width: Int, height: Int) = matrix.reset()
fun BackgroundComponent.updateState(state: background.BackgroundSpec) = setBackgroundSpec(state)
