package collage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import component.LayerComponent

/** A layer showing a bitmap at its own size (drawn bitmaps, cut-outs). */
open class BitmapComponent(bitmap: Bitmap?) : LayerComponent() {
    @set:JvmName("setBitmapValue")
    var bitmap: Bitmap? = bitmap
    override val width get() = bitmap?.width?.toFloat() ?: 0f
    override val height get() = bitmap?.height?.toFloat() ?: 0f

    override fun draw(canvas: Canvas) {
        bitmap?.takeIf { !it.isRecycled }?.let { canvas.drawBitmap(it, 0f, 0f, paint) }
    }

    override fun copyFor(context: Context): LayerComponent = BitmapComponent(bitmap)

    companion object {
        @JvmStatic protected val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }
}

/** The drawing cropped into a layer (PhotoEditHandler 16) is a plain bitmap layer. */
typealias BitmapWrapper = BitmapComponent
