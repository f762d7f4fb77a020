/*
 * Draws one bitmap scaled into the largest square centred on the canvas.
 */
package app.camera.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

class SquareLayout : CollageLayout {
    override val cellCount = 1

    override fun computeRects(width: Int, height: Int): List<Rect> {
        // For a 1080x1920 canvas, size is 1080, left 0 and top 420, so the square sits vertically
        // centred.
        val size = minOf(width, height)
        val left = (width - size) / 2
        val top = (height - size) / 2
        return listOf(Rect(left, top, left + size, top + size))
    }

    override fun drawImages(canvas: Canvas, images: List<Bitmap>, width: Int, height: Int) {
        val rects = computeRects(width, height)
        // Only the first image is drawn, and an empty list draws nothing.
        rects.forEachIndexed { i, rect -> images.getOrNull(i)?.let { canvas.drawBitmap(it, null, rect, null) } }
    }
}
