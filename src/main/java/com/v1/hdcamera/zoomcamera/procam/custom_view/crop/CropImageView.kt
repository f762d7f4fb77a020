package com.v1.hdcamera.zoomcamera.procam.custom_view.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import app.crop.CropMode
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows a bitmap fitted in the view with a crop frame over it: the frame keeps the chosen ratio
 * (or covers the image in FIT_IMAGE), can be dragged, and [getCroppedBitmap] cuts it out.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** Runs image loading off the main thread. */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    var cropMode = CropMode.FIT_IMAGE
        private set
    private var ratioX = 1
    private var ratioY = 1
    private var frameScale = 1f

    /** The image and the crop frame, in view coordinates. */
    val imageRect = RectF()
    val frameRect = RectF()

    private val dimPaint = Paint().apply { color = 0xAA000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.WHITE }
    private var lastX = 0f
    private var lastY = 0f

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /** Frame size as a share (0.01..1) of the largest frame that fits; out of range means 1. */
    fun setInitialFrameScale(scale: Float) {
        frameScale = if (scale in 0.01f..1f) scale else 1f
        resetFrame()
    }

    /** A fixed ratio x:y frame; [durationMs] is for an animation, the change is immediate. */
    fun setCustomRatio(x: Int, y: Int, durationMs: Int) {
        ratioX = x
        ratioY = y
        cropMode = CropMode.CUSTOM
        resetFrame()
    }

    fun setAspectRatio(x: Int, y: Int, durationMs: Int) = setCustomRatio(x, y, durationMs)

    fun setCropMode(mode: CropMode) {
        cropMode = mode
        resetFrame()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        resetFrame()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) resetFrame()
    }

    private fun bitmap(): Bitmap? = (drawable as? BitmapDrawable)?.bitmap

    private fun resetFrame() {
        val bmp = bitmap()
        if (bmp == null || width == 0 || height == 0) return
        val s = min(width.toFloat() / bmp.width, height.toFloat() / bmp.height)
        val w = bmp.width * s
        val h = bmp.height * s
        imageRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        var fw = w
        var fh = h
        if (cropMode == CropMode.CUSTOM) {
            val r = ratioX.toFloat() / ratioY
            if (w / h > r) fw = h * r else fh = w / r
        }
        if (cropMode != CropMode.FIT_IMAGE) { fw *= frameScale; fh *= frameScale }
        frameRect.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2, imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2)
        invalidate()
    }

    /** The part of the bitmap under the frame, or null with no image. */
    fun getCroppedBitmap(): Bitmap? {
        val bmp = bitmap() ?: return null
        if (imageRect.width() <= 0f) return bmp
        val s = bmp.width / imageRect.width()
        val l = ((frameRect.left - imageRect.left) * s).roundToInt().coerceIn(0, bmp.width - 1)
        val t = ((frameRect.top - imageRect.top) * s).roundToInt().coerceIn(0, bmp.height - 1)
        val w = (frameRect.width() * s).roundToInt().coerceIn(1, bmp.width - l)
        val h = (frameRect.height() * s).roundToInt().coerceIn(1, bmp.height - t)
        return Bitmap.createBitmap(bmp, l, t, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap() == null || frameRect.isEmpty) return
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(imageRect, Path.Direction.CW)
            addRect(frameRect, Path.Direction.CW)
        }
        canvas.drawPath(outside, dimPaint)
        canvas.drawRect(frameRect, framePaint)
    }

    /** Dragging moves the frame, kept inside the image. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_MOVE -> {
                val dx = (event.x - lastX).coerceIn(imageRect.left - frameRect.left, imageRect.right - frameRect.right)
                val dy = (event.y - lastY).coerceIn(imageRect.top - frameRect.top, imageRect.bottom - frameRect.bottom)
                frameRect.offset(dx, dy)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        return true
    }
}
