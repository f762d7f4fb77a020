/*
 * Divides the canvas into four quadrants and draws bitmaps into them in reading order: top-left,
 * top-right, bottom-left, bottom-right.
 */
package app.camera.effects

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

class Grid2x2Layout : CollageLayout {
    override val cellCount = 4

    override fun computeRects(width: Int, height: Int): List<Rect> {
        val halfWidth = width / 2
        val halfHeight = height / 2
        // With odd sizes the right and bottom cells end at width and height, taking the spare
        // pixel. Width 1001 gives left cells 0–500 and right cells 500–1001.
        return listOf(
            Rect(0, 0, halfWidth, halfHeight),
            Rect(halfWidth, 0, width, halfHeight),
            Rect(0, halfHeight, halfWidth, height),
            Rect(halfWidth, halfHeight, width, height)
        )
    }

    override fun drawImages(canvas: Canvas, images: List<Bitmap>, width: Int, height: Int) {
        val rects = computeRects(width, height)
        // Images map to quadrants by list index, so missing images leave cells blank and extras
        // are ignored.
        rects.forEachIndexed { i, rect -> images.getOrNull(i)?.let { canvas.drawBitmap(it, null, rect, null) } }
    }
}
