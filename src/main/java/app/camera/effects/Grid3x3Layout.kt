/*
 * Divides the canvas into a 3x3 grid and draws up to nine bitmaps, scaled into cells in row-major
 * order.
 */
package app.camera.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

class Grid3x3Layout : CollageLayout {
    override val cellCount = 9

    override fun computeRects(width: Int, height: Int): List<Rect> {
        val cellWidth = width / 3
        val cellHeight = height / 3
        val rects = mutableListOf<Rect>()
        // Cell index is row*3+col, so image 4 lands in the centre cell.
        for (row in 0 until 3) for (col in 0 until 3) {
            // Remainders are dropped, so width 1000 yields columns ending at 333, 666 and 999,
            // leaving the last pixel column unused.
            val left = col * cellWidth
            val top = row * cellHeight
            rects.add(Rect(left, top, left + cellWidth, top + cellHeight))
        }
        return rects
    }

    override fun drawImages(canvas: Canvas, images: List<Bitmap>, width: Int, height: Int) {
        val rects = computeRects(width, height)
        rects.forEachIndexed { i, rect -> images.getOrNull(i)?.let { canvas.drawBitmap(it, null, rect, null) } }
    }
}
