/*
 * Fills the canvas behind the layers from a BackgroundSpec: either a colour with the spec's own
 * alpha, or an image scaled to fit and centred, optionally blurred. The image is the spec's
 * bitmap, or the component's own bitmap when the spec has none. setBitmap and setBackgroundSpec
 * keep the spec and the inherited bitmap in step and drop the cached blurred copy, which
 * imageToDraw rebuilds lazily on the next draw. copyFor passes the spec on to the new instance
 * when one is set.
 */
package collage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import background.BackgroundSpec
import component.LayerComponent
import kotlin.math.max
import kotlin.math.min

/** The canvas background: [spec] says whether it shows an image (fitted, maybe blurred) or a colour. */
class BackgroundComponent(bitmap: Bitmap?, val context: Context) : BitmapComponent(bitmap) {
    /**
     * Starts as an IMAGE spec holding the constructor's bitmap; if set to null, state falls back
     * to a default-constructed BackgroundSpec.
     */
    @JvmField var spec: BackgroundSpec? = BackgroundSpec(bitmap, type = LogoBackgroundType.IMAGE)
    val state: BackgroundSpec get() = spec ?: BackgroundSpec()
    /** The spec, as the image menu rotates and flips it. */
    var imageState: BackgroundSpec
        get() = state
        set(value) = setBackgroundSpec(value)
    private var blurred: Bitmap? = null

    fun setBitmap(value: Bitmap) {
        bitmap = value
        spec = state.copy(bitmap = value)
        // The cached blur was made from the old bitmap, so it is dropped here and rebuilt on the
        // next draw.
        blurred = null
    }

    fun updateBitmap(value: Bitmap) = setBitmap(value)

    fun setBackgroundSpec(value: BackgroundSpec) {
        spec = value
        // A spec without a bitmap leaves the current bitmap in place, so imageToDraw still has one
        // to fall back to.
        value.bitmap?.let { bitmap = it }
        blurred = null
    }

    fun applySpec(value: BackgroundSpec) = setBackgroundSpec(value)

    override fun draw(canvas: Canvas) = drawBackground(canvas)

    /** Fills the whole canvas: the image fitted and centred, or the colour. */
    fun drawBackground(canvas: Canvas) {
        val s = state
        when (s.type) {
            // The spec's alpha replaces the colour's own alpha channel.
            LogoBackgroundType.COLOR -> canvas.drawColor(Color.argb(s.alpha, Color.red(s.color), Color.green(s.color), Color.blue(s.color)))
            LogoBackgroundType.IMAGE -> {
                val b = imageToDraw(s) ?: return
                val m = Matrix().apply {
                    // CENTER keeps the aspect ratio; e.g. a 1000x500 image on a 600x600 canvas is
                    // scaled by 0.6 to 600x300 and placed at y 150.
                    setRectToRect(RectF(0f, 0f, b.width.toFloat(), b.height.toFloat()),
                        RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), Matrix.ScaleToFit.CENTER)
                }
                canvas.drawBitmap(b, m, paint)
            }
            else -> {}
        }
    }

    private fun imageToDraw(s: BackgroundSpec): Bitmap? {
        val b = s.bitmap ?: bitmap ?: return null
        if (s.blur <= 0f) return b
        // setBitmap and setBackgroundSpec clear this cache, so a radius changed through either of
        // them is recomputed.
        return blurred ?: blur(b, s.blur).also { blurred = it }
    }

    override fun copyFor(context: Context): LayerComponent =
        BackgroundComponent(bitmap, context).also { c -> spec?.let { c.setBackgroundSpec(it) } }

    companion object {
        /** Blur by shrinking to 1/(1+radius) and scaling back up with filtering. */
        @JvmStatic
        fun blur(source: Bitmap, radius: Float): Bitmap {
            // The radius is clamped to 0..25, so f is 1..26; e.g. radius 4 on a 1000x800 bitmap
            // shrinks it to 200x160 before scaling back up, and max(1, …) keeps tiny images at
            // least one pixel.
            val f = 1f + min(max(radius, 0f), 25f)
            val small = Bitmap.createScaledBitmap(source, max(1, (source.width / f).toInt()), max(1, (source.height / f).toInt()), true)
            return Bitmap.createScaledBitmap(small, source.width, source.height, true)
        }
    }
}
