/*
 * Draws a white 3 px line through the view's centre, turned about that centre by the last angle
 * given. The vertical subclass only changes which line is drawn, so it shares the paint, the angle
 * and the rotation. Each setter stores its value and calls invalidate, so the next onDraw shows
 * it.
 */
package com.v1.hdcamera.zoomcamera.procam.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A level line through the view's centre, turned by [setRotationAngle] degrees. */
open class GyroscopeLineHorizontalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 3f }
    protected var angle = 0f

    fun setRotationAngle(degrees: Float) {
        angle = degrees
        invalidate()
    }

    fun setLineColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Pivoting on the centre keeps the line centred at any angle; save and restore stop the
        // turn from reaching anything drawn later on this canvas.
        canvas.rotate(angle, width / 2f, height / 2f)
        drawLine(canvas)
        canvas.restore()
    }

    /**
     * Draws in the frame onDraw has already rotated, so an override only gives the unturned line.
     */
    protected open fun drawLine(canvas: Canvas) = canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
}

/** The vertical level line. */
class GyroscopeLineVerticalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GyroscopeLineHorizontalView(context, attrs) {
    override fun drawLine(canvas: Canvas) = canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
}
