package app.camera.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Size

/** A collage capture layout: [cellCount] slots laid out in a width x height frame. */
interface CollageLayout {
    val cellCount: Int
    fun computeRects(width: Int, height: Int): List<Rect>
    fun drawImages(canvas: Canvas, images: List<Bitmap>, width: Int, height: Int)

    // The names FocusOverlayView uses; empty slots are skipped.
    fun slotCount() = cellCount
    fun getSlotRects(width: Int, height: Int) = computeRects(width, height)
    fun draw(canvas: Canvas, slots: List<Bitmap?>, width: Int, height: Int) {
        computeRects(width, height).forEachIndexed { i, r -> slots.getOrNull(i)?.let { canvas.drawBitmap(it, null, r, null) } }
    }
}

/** Two cells side by side. */
class TwoVerticalLayoutRule : CollageLayout {
    override val cellCount = 2
    override fun computeRects(width: Int, height: Int) = listOf(Rect(0, 0, width / 2, height), Rect(width / 2, 0, width, height))
    override fun drawImages(canvas: Canvas, images: List<Bitmap>, width: Int, height: Int) = draw(canvas, images, width, height)
}

/** Two cells one above the other. */
class TwoHorizontalLayoutRule : CollageLayout {
    override val cellCount = 2
    override fun computeRects(width: Int, height: Int) = listOf(Rect(0, 0, width, height / 2), Rect(0, height / 2, width, height))
    override fun drawImages(canvas: Canvas, images: List<Bitmap>, width: Int, height: Int) = draw(canvas, images, width, height)
}

/** A size in pixels; [size] as android.util.Size. */
data class Resolution(val width: Int, val height: Int) { val size get() = Size(width, height) }

typealias SizeComparator = app.camera.settings.PreviewSizeComparator
