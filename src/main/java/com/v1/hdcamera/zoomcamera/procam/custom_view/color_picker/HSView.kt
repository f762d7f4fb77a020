package com.v1.hdcamera.zoomcamera.procam.custom_view.color_picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Hue/saturation circle: the angle of a touch is the hue, its distance from the centre the
 * saturation; the value comes from the linked VView. Reports each picked colour to onColorChange.
 */
class HSView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private var onColorChange: ((Int) -> Unit)? = null
    private var valueView: VView? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    val color get() = Color.HSVToColor(hsv)

    fun setColor(color: Int) {
        Color.colorToHSV(color, hsv)
        valueView?.setHueSaturation(hsv[0], hsv[1], hsv[2])
        invalidate()
    }

    fun setValue(value: Float) {
        hsv[2] = value.coerceIn(0f, 1f)
        onColorChange?.invoke(color)
        invalidate()
    }

    /** Links the value bar: it shows this colour's hue and saturation and starts at its value. */
    fun setupWith(view: VView) {
        valueView = view
        view.setHueSaturation(hsv[0], hsv[1], hsv[2])
    }

    fun setOnColorChange(listener: (Int) -> Unit) {
        onColorChange = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = min(width, height) / 2f
        if (r <= 0f) return false
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        hsv[0] = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360).toFloat()
        hsv[1] = (hypot(dx, dy) / r).coerceIn(0f, 1f)
        valueView?.setHueSaturation(hsv[0], hsv[1], hsv[2])
        onColorChange?.invoke(color)
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = color
        canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 2f, paint)
    }
}
