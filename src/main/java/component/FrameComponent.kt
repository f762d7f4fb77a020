package component

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/** A frame overlay: its bitmap stretched over the whole canvas, above every layer. */
class FrameComponent(val bitmap: Bitmap, val itemId: String) {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    fun draw(canvas: Canvas) = canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), paint)
}
