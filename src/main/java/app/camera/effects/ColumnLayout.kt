/*
 * Splits the canvas into three equal-width full-height columns and draws up to three bitmaps into
 * them, each scaled to fill its cell.
 */
package app.camera.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

class ColumnLayout : CollageLayout {
    override val cellCount = 3

    override fun computeRects(width: Int, height: Int): List<Rect> {
        val cellWidth = width / 3
        // Integer division drops the remainder, so width 1000 gives 333-pixel columns ending at
        // 999 and leaves one pixel unused.
        return (0 until 3).map { col ->
            Rect(col * cellWidth, 0, (col + 1) * cellWidth, height)
        }
    }

    override fun drawImages(canvas: Canvas, images: List<Bitmap>, width: Int, height: Int) {
        val rects = computeRects(width, height)
        // Missing images leave their cell empty, and images beyond the third are ignored.
        rects.forEachIndexed { i, rect -> images.getOrNull(i)?.let { canvas.drawBitmap(it, null, rect, null) } }
    }
}
