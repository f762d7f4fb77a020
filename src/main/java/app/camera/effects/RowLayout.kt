/*
 * Splits the canvas into three equal-height full-width rows and draws up to three bitmaps top to
 * bottom, each scaled to fill its row.
 */
package app.camera.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

class RowLayout : CollageLayout {
    override val cellCount = 3

    override fun computeRects(width: Int, height: Int): List<Rect> {
        val cellHeight = height / 3
        // Integer division means height 1000 gives 333-pixel rows ending at 999. The last pixel
        // row stays empty.
        return (0 until 3).map { row ->
            Rect(0, row * cellHeight, width, (row + 1) * cellHeight)
        }
    }

    override fun drawImages(canvas: Canvas, images: List<Bitmap>, width: Int, height: Int) {
        val rects = computeRects(width, height)
        rects.forEachIndexed { i, rect -> images.getOrNull(i)?.let { canvas.drawBitmap(it, null, rect, null) } }
    }
}
