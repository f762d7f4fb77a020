/*
 * Computes cell rectangles for collage frames and applies them in two passes. ChildMeasurer sizes
 * each image view exactly to its cell, then ChildLayouter places it; both call childCells with the
 * same kind, so the passes agree. Kinds 0 to 3 yield one centred cell, and any other kind hands a
 * near-square row grid to gridCells.
 */
package app.collage

import android.view.View
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import measure.MeasureFunction
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Measures for single-photo frames (kind 0: full area, 1: full width at 3/4 height, 2: centred
 * square, 3: 3/4 width at full height) and, for any other kind, a near-square grid of all cells.
 */
class ChildMeasurer(val kind: Int) : MeasureFunction {
    override fun invoke(layout: DynamicPhotoLayout, width: Int, height: Int, gap: Int) {
        // Only views that have a cell are measured, and getOrNull drops cells with no view, so
        // kinds 0 to 3 touch the first view alone.
        childCells(kind, layout.imageViews.size, 0, 0, width, height, gap).forEachIndexed { i, c ->
            layout.imageViews.getOrNull(i)?.measure(
                View.MeasureSpec.makeMeasureSpec(c[2] - c[0], View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(c[3] - c[1], View.MeasureSpec.EXACTLY)
            )
        }
    }
}

/** Places the cells ChildMeasurer measured, with the same kind. */
class ChildLayouter(val kind: Int) : (DynamicPhotoLayout, Int, Int, Int, Int, Int) -> Any? {
    override fun invoke(layout: DynamicPhotoLayout, left: Int, top: Int, right: Int, bottom: Int, gap: Int): Any? {
        childCells(kind, layout.imageViews.size, left, top, right, bottom, gap).forEachIndexed { i, c ->
            layout.imageViews.getOrNull(i)?.layout(c[0], c[1], c[2], c[3])
        }
        return Unit
    }
}

internal fun childCells(kind: Int, count: Int, left: Int, top: Int, right: Int, bottom: Int, gap: Int): List<IntArray> {
    val w = right - left
    val h = bottom - top
    val (cw, ch) = when (kind) {
        0 -> w to h
        1 -> w to h * 3 / 4
        2 -> min(w, h) to min(w, h)
        3 -> w * 3 / 4 to h
        else -> {
            // For example, 5 photos give cols = ceil(sqrt 5) = 3 and rows = 2, so the lines are
            // [3, 2]; 0 photos still give one line of one cell.
            val cols = ceil(sqrt(count.coerceAtLeast(1).toDouble())).toInt()
            val rows = (count.coerceAtLeast(1) + cols - 1) / cols
            val lines = (0 until rows).map { r -> min(cols, count - r * cols).coerceAtLeast(1) }
            return gridCells(lines, 0, left, top, right, bottom, gap)
        }
    }
    // Centres the cell: kind 2 in a 1000x800 area gives an 800 square at left+100, top+0.
    val l = left + (w - cw) / 2
    val t = top + (h - ch) / 2
    return listOf(intArrayOf(l, t, l + cw, t + ch))
}
