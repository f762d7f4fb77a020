/*
 * Brightness bar of the colour picker. It fills itself with the colour made from the hue and
 * saturation HSView pushes through setHueSaturation and the value it holds. A touch sets that
 * value from x and reports it to onValueChange.
 */
package com.v1.hdcamera.zoomcamera.procam.custom_view.color_picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** Value (brightness) bar of the colour picker: a touch at x gives value x / width. */
class VView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private var onValueChange: ((Float) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setHueSaturation(hue: Float, saturation: Float, value: Float) {
        hsv[0] = hue; hsv[1] = saturation; hsv[2] = value
        invalidate()
    }

    fun setOnValueChange(listener: (Float) -> Unit) {
        onValueChange = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // An unlaid bar would divide by a zero width, so touches are refused until it has a size.
        if (width <= 0) return false
        // Example: x = 150 on a 300-wide bar gives 0.5; touches past either end clamp to 0 or 1.
        hsv[2] = (event.x / width).coerceIn(0f, 1f)
        onValueChange?.invoke(hsv[2])
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = Color.HSVToColor(hsv)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
