/*
 * Draws up to four bitmaps, each clipped to its own vector path, so together they form a masked
 * collage cell layout. setPathsFromVector reads a vector XML resource and turns the pathData of
 * specially named path elements into Path objects. setBitmaps holds the images. onDraw pairs
 * bitmap i with path i and draws nothing masked until exactly four paths are loaded.
 */
package app.collage.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import androidx.core.graphics.PathParser

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class PathMaskImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val bitmaps = mutableListOf<Bitmap?>()
    val paths = mutableListOf<Path>()
    fun setBitmaps(bitmapList: List<Bitmap>) {
        bitmaps.clear()
        // Bitmaps past the fourth are dropped. With fewer than four, the missing slots are skipped
        // in onDraw through getOrNull.
        bitmaps.addAll(bitmapList.take(4))
        invalidate()
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun setPathsFromVector(xmlResId: Int) {
        paths.clear()
        val parser = context.resources.getXml(xmlResId)
        val validNames = setOf("path_0", "path_1", "path_2", "path_3")

        val xpList = mutableListOf<Path>()

        try {
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Paths are collected in document order, not by the digit in their name. A
                // repeated name adds a second path.
                if (eventType == XmlPullParser.START_TAG && parser.name == "path") {
                    val name = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
                    if (name in validNames) {
                        val pathData = parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android",
                            "pathData"
                        )
                        xpList.add(PathParser.createPathFromPathData(pathData))
                    }
                }
                eventType = parser.next()
            }
        } finally {
            // The parser is closed even if parsing throws. Because paths was cleared first and is
            // only refilled afterwards, a failed parse leaves it empty and onDraw draws no masks.
            parser.close()
        }

        // Add vào danh sách xp
        paths.addAll(xpList)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, a vector with five matching paths gives size 5, and no mask is drawn.
        if (paths.size == 4) {
            for (i in 0..3) {
                val bitmap = bitmaps.getOrNull(i) ?: continue
                val path = paths[i]

                // The offscreen layer makes SRC_IN composite against this path's fill alone, not
                // against earlier cells or the base drawable.
                val saveLayerCount = canvas.saveLayer(null, null)

                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                canvas.drawPath(path, paint)

                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                val destRect = RectF()
                // The bitmap is stretched to the path's bounding box without keeping its aspect
                // ratio.
                path.computeBounds(destRect, true)
                canvas.drawBitmap(bitmap, null, destRect, paint)

                paint.xfermode = null
                canvas.restoreToCount(saveLayerCount)
            }
        }

    }
}
