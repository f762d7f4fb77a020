package com.v1.hdcamera.zoomcamera.procam.camera_utils

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.math.roundToInt

/** A SurfaceView that measures itself to the camera's preview aspect ratio (portrait). */
class AutoFitSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    SurfaceView(context, attrs, defStyle) {

    private var aspectRatio = 0f
    private var fill = false

    /** [width] x [height] is the preview size in sensor (landscape) order; [isFull] crops to fill. */
    fun setAspectRatio(width: Int, height: Int, isFull: Boolean) {
        require(width > 0 && height > 0) { "Size cannot be negative" }
        aspectRatio = maxOf(width, height).toFloat() / minOf(width, height)
        fill = isFull
        holder.setFixedSize(width, height)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f || w == 0 || h == 0) return setMeasuredDimension(w, h)
        val fitsWidth = w * aspectRatio <= h
        if (fitsWidth == fill) setMeasuredDimension((h / aspectRatio).roundToInt(), h)
        else setMeasuredDimension(w, (w * aspectRatio).roundToInt())
    }
}
