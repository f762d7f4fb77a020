package com.v1.hdcamera.zoomcamera.procam.camera_utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class FilterOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint().apply {
        // 102 / 255 gives the tint about 40% opacity.
        alpha = 102 // 0-255
    }
    private var colorMatrix: ColorMatrix? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no matrix the view draws nothing, so setFilter(null) clears the tint.
        if (colorMatrix == null) return

        // Vẽ một hình chữ nhật phủ toàn view để áp dụng bộ lọc
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    fun setFilter(newMatrix: ColorMatrix?) {
        colorMatrix = newMatrix
        paint.colorFilter = newMatrix?.let { ColorMatrixColorFilter(it) }
        invalidate() // Yêu cầu vẽ lại View này
    }
}
