/*
 * Draws a progress ring: a faint full track, then a round-capped arc starting at twelve o'clock.
 * The arc sweeps progress percent of 360 degrees and is coloured by a cyan-to-magenta sweep
 * gradient centred on the view.
 */
package com.v1.hdcamera.zoomcamera.procam.custom.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise from the top with a gradient sweep, [progress] 0..100. */
class GradientCircularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped, e.g. 150 draws a full ring; each set redraws the
            // view.
            field = value.coerceIn(0, 100)
            invalidate()
        }
    /**
     * The stroke is 12 dp converted to pixels.
     */
    private val stroke = 12f * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; color = 0x33FFFFFF
    }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        val half = stroke / 2
        // Insetting the oval by half the stroke keeps the whole stroke inside the view.
        oval.set(half, half, width - half, height - half)
        arc.shader = SweepGradient(width / 2f, height / 2f, Color.CYAN, Color.MAGENTA)
        canvas.drawOval(oval, track)
        // E.g. progress 25 sweeps 90 degrees, from the top to three o'clock.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, arc)
    }
}
