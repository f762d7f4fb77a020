/*
 * Draws a camera preview overlay in three layers, in a fixed order: an animated tap-to-focus
 * square, composition guide lines chosen by the grid manager's style, then a collage whose slots
 * fill one by one. startFocus runs the square through a short shrink animation. setLayout creates
 * one empty slot per layout slot, fillNextSlot stores captured bitmaps into the first gap, and
 * nextSlotSize gives the size of that gap. Every mutator calls invalidate, so onDraw repaints from
 * the shared state: the focus fields, gridManager, currentLayout and slots.
 */
package com.v1.hdcamera.zoomcamera.procam.camera_utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import app.camera.effects.CollageLayout
import com.v1.hdcamera.zoomcamera.procam.R
import app.camera.settings.WatermarkStyle
import grid.GridMode

class FocusOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : View(context, attrs, defStyle) {

    /**
     * The list is replaced whole and never changed in place. Null entries mark empty slots, and
     * after setLayout or resetSlots its size equals the layout's slotCount.
     */
    private var slots: List<Bitmap?> = emptyList()
    private val focusPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_second)
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
    }
    /**
     * Decoded on first use, which happens only when a locked focus square is drawn.
     */
    private val lockIcon: Bitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_auto)
    }
    private var gridManager: WatermarkStyle? = null

    /**
     * -1 means no focus point yet; onDraw skips the square while either coordinate is negative.
     */
    @JvmField var focusX = -1f
    @JvmField var focusY = -1f
    @JvmField var focusVisible = false
    @JvmField var focusSize = 0f
    /**
     * The focus square's side animates from startSize down to endSize pixels.
     */
    @JvmField val startSize = 180f
    @JvmField val endSize = 150f
    @JvmField var locked = false

    var currentLayout: CollageLayout? = null
        private set

    fun setGridManager(manager: WatermarkStyle) {
        gridManager = manager
        invalidate()
    }

    fun setLayout(layout: CollageLayout) {
        currentLayout = layout
        // Swapping layouts discards any bitmaps filled under the previous one.
        slots = List(layout.slotCount()) { null }
        invalidate()
    }

    val nextSlotSize: Size?
        get() {
            val currentLayout = this.currentLayout ?: return null
            // Returns null when no layout is set, when every slot is full, or when the layout
            // reports fewer rects than slots. For example, slots [bmp, null, null] give index 1,
            // so the second rect's size is returned.
            val nextSlot = slots.indexOfFirst { it == null }.takeIf { it != -1 } ?: return null
            // The rects come from the view's current width and height, so the size matches the
            // slot as it appears on screen.
            val rects = currentLayout.getSlotRects(width, height)
            if (nextSlot >= rects.size) return null
            val rect = rects[nextSlot]
            return Size(rect.width(), rect.height())
        }


    fun startFocus(x: Float, y: Float) {
        focusX = x
        focusY = y
        focusVisible = true
        // A new tap clears the lock flag, which hides the lock icon.
        locked = false
        invalidate()

        // Over 200 ms the side shrinks from 180 to 150 px with deceleration, and each frame writes
        // focusSize and repaints.
        ValueAnimator.ofFloat(startSize, endSize).apply {
            duration = 200L
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                focusSize = anim.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                // Hides the square once the shrink finishes, so it stays visible only for the
                // length of the animation.
                override fun onAnimationEnd(animation: Animator) {
                    focusVisible = false
                    invalidate()
                }
            })
            start()
        }
    }

    // The slots as the collage capture fills and composes them.
    val slotBitmaps: List<Bitmap?> get() = slots
    val slotRenderer: CollageLayout? get() = currentLayout

    /** Puts [bitmap] into the first empty slot; false when there is none. */
    fun fillNextSlot(bitmap: Bitmap): Boolean {
        val index = slots.indexOfFirst { it == null }
        // When every slot is full, for example two of two, the index is -1 and nothing changes.
        if (index < 0) return false
        // Builds a new list instead of editing the old one, so a list already handed out through
        // slotBitmaps keeps its earlier contents.
        slots = slots.toMutableList().also { it[index] = bitmap }
        invalidate()
        return true
    }

    /** Drops the collage layout and its slots. */
    fun clear() {
        // Unlike resetSlots, this also drops the layout, so nextSlotSize returns null and no
        // collage is drawn.
        currentLayout = null
        slots = emptyList()
        invalidate()
    }

    fun resetSlots() {
        // Does nothing when no layout is set.
        currentLayout?.let { currentLayout ->
            slots = List(currentLayout.slotCount()) { null }
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The square uses the last animated focusSize; before any animation has run, that value is
        // 0.
        if (focusVisible && focusX >= 0 && focusY >= 0) {
            val half = focusSize / 2
            canvas.drawRect(focusX - half, focusY - half, focusX + half, focusY + half, focusPaint)
            if (locked) {
                val iconX = focusX - lockIcon.width / 2f
                // The icon is centred on the square's top edge.
                val iconY = focusY - half - lockIcon.height / 2f
                canvas.drawBitmap(lockIcon, iconX, iconY, null)
            }
        }
        // Lines use the grid manager's own paint; NONE draws nothing.
        gridManager?.let { grid ->
            val w = width.toFloat()
            val h = height.toFloat()
            val paint = grid.paint

            when (grid.style) {
                GridMode.NONE -> {}

                // Lines sit at thirds: for a 900×1200 view, verticals at x=300 and 600 and
                // horizontals at y=400 and 800.
                GridMode.THREE_BY_THREE -> {
                    val cols = 3
                    val cellW = w / cols
                    canvas.drawLine(cellW, 0f, cellW, h, paint)
                    canvas.drawLine(2 * w / cols, 0f, 2 * w / cols, h, paint)
                    val cellH = h / cols
                    canvas.drawLine(0f, cellH, w, cellH, paint)
                    canvas.drawLine(0f, 2 * h / cols, w, 2 * h / cols, paint)
                }

                // Two columns and four rows: one vertical at w/2 and horizontals at h/4, h/2 and
                // 3h/4.
                GridMode.FOUR_BY_TWO -> {
                    val cols = 2
                    val cellW = w / cols
                    canvas.drawLine(cellW, 0f, cellW, h, paint)

                    val rows = 4
                    for (i in 1 until rows) {
                        val y = i * h / rows
                        canvas.drawLine(0f, y, w, y, paint)
                    }
                }

                GridMode.CROSSHAIR -> {
                    canvas.drawLine(w / 2, 0f, w / 2, h, paint)
                    canvas.drawLine(0f, h / 2, w, h / 2, paint)
                }

                // Both diagonals plus the centre cross.
                GridMode.GOLDEN_RATIO_2 -> {
                    canvas.drawLine(0f, 0f, w, h, paint)
                    canvas.drawLine(w, 0f, 0f, h, paint)
                    canvas.drawLine(w / 2, 0f, w / 2, h, paint)
                    canvas.drawLine(0f, h / 2, w, h / 2, paint)
                }

                // The 70 px offset does not scale with the view; for w=1080 the side apexes sit at
                // x=470 and x=610 on the middle row.
                GridMode.GOLDEN_RATIO_4 -> {
                    val midX = w / 2f
                    val midY = h / 2f
                    val offset = 70f // độ lệch chiều ngang cho tam giác

                    // Tam giác bên trái
                    canvas.drawLine(0f, 0f, midX - offset, midY, paint)
                    canvas.drawLine(0f, h, midX - offset, midY, paint)

                    // Tam giác bên phải
                    canvas.drawLine(w, 0f, midX + offset, midY, paint)
                    canvas.drawLine(w, h, midX + offset, midY, paint)

                    // Đường trung tuyến dọc và ngang
                    canvas.drawLine(midX, 0f, midX, h, paint)
                    canvas.drawLine(0f, midY, w, midY, paint)
                }

                GridMode.DIAGONAL -> {
                    val midX = w / 2f
                    val midY = h / 2f
                    // The shared apex is 110 px below centre whatever the view height.
                    val lowerMidY = midY + 110f

                    // Tam giác đỉnh trên
                    canvas.drawLine(0f, 0f, midX, lowerMidY, paint)
                    canvas.drawLine(w, 0f, midX, lowerMidY, paint)

                    // Tam giác đỉnh dưới
                    canvas.drawLine(0f, h, midX, lowerMidY, paint)
                    canvas.drawLine(w, h, midX, lowerMidY, paint)

                    // Đường trung tuyến dọc
                    canvas.drawLine(midX, 0f, midX, h, paint)
                }
                // Same as GOLDEN_RATIO_4, except the horizontal line stops at the right apex
                // instead of crossing the whole view.
                GridMode.TRIANGLE_1 -> {
                    val midX = w / 2f
                    val midY = h / 2f
                    val offset = 70f

                    // Tam giác bên trái
                    canvas.drawLine(0f, 0f, midX - offset, midY, paint)
                    canvas.drawLine(0f, h, midX - offset, midY, paint)

                    // Tam giác bên phải
                    canvas.drawLine(w, 0f, midX + offset, midY, paint)
                    canvas.drawLine(w, h, midX + offset, midY, paint)

                    // Đường trung tuyến dọc và ngang
                    canvas.drawLine(midX, 0f, midX, h, paint)
                    canvas.drawLine(0f, midY, midX + offset, midY, paint)
                }
                // Like DIAGONAL, but the vertical line ends at the apex instead of reaching the
                // bottom.
                GridMode.TRIANGLE_2 -> {
                    val midX = w / 2f
                    val midY = h / 2f
                    val lowerMidY = midY + 110f

                    // Tam giác đỉnh trên
                    canvas.drawLine(0f, 0f, midX, lowerMidY, paint)
                    canvas.drawLine(w, 0f, midX, lowerMidY, paint)

                    // Tam giác đỉnh dưới
                    canvas.drawLine(0f, h, midX, lowerMidY, paint)
                    canvas.drawLine(w, h, midX, lowerMidY, paint)

                    // Đường dọc từ cạnh trên tới điểm giao
                    canvas.drawLine(midX, 0f, midX, lowerMidY, paint)
                }

                // Like DIAGONAL without the vertical line.
                GridMode.TRIANGLE_3 -> {
                    val midX = w / 2f
                    val midY = h / 2f
                    val lowerMidY = midY + 110f

                    // Tam giác đỉnh trên
                    canvas.drawLine(0f, 0f, midX, lowerMidY, paint)
                    canvas.drawLine(w, 0f, midX, lowerMidY, paint)

                    // Tam giác đỉnh dưới
                    canvas.drawLine(0f, h, midX, lowerMidY, paint)
                    canvas.drawLine(w, h, midX, lowerMidY, paint)
                }

            }
        }


        // The collage is drawn last, above the focus square and grid.
        currentLayout?.let { collageLayout ->
            collageLayout.draw(canvas, slots, width, height)

            val slotBorderPaint = Paint().apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = 3f
                isAntiAlias = true
            }

            val slotRects = collageLayout.getSlotRects(width, height)
            // Only filled slots get a white border; getOrElse covers layouts that report more
            // rects than there are slots.
            for ((i, rect) in slotRects.withIndex()) {
                slots.getOrElse(i) { null }?.let {
                    canvas.drawRect(rect, slotBorderPaint)
                }
            }
        }
    }

    companion object {
        private const val defaultValue = 0
    }
}
