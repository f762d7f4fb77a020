package app.collage

import android.view.View
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import measure.MeasureFunction

/**
 * Measures cells in lines: orientation 0 stacks rows (each count splits the width), 1 sets
 * columns side by side (each count splits the height). View i is the i-th cell in line order.
 */
class GridMeasurer(val counts: List<Int>, val orientation: Int) : MeasureFunction {
    override fun invoke(layout: DynamicPhotoLayout, width: Int, height: Int, gap: Int) {
        gridCells(counts, orientation, 0, 0, width, height, gap).forEachIndexed { i, c ->
            layout.imageViews.getOrNull(i)?.measure(
                View.MeasureSpec.makeMeasureSpec(c[2] - c[0], View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(c[3] - c[1], View.MeasureSpec.EXACTLY)
            )
        }
    }
}

/** Places the cells GridMeasurer measured, with the same counts and orientation. */
class GridLayouter(val counts: List<Int>, val orientation: Int) : (DynamicPhotoLayout, Int, Int, Int, Int, Int) -> Any? {
    override fun invoke(layout: DynamicPhotoLayout, left: Int, top: Int, right: Int, bottom: Int, gap: Int): Any? {
        gridCells(counts, orientation, left, top, right, bottom, gap).forEachIndexed { i, c ->
            layout.imageViews.getOrNull(i)?.layout(c[0], c[1], c[2], c[3])
        }
        return Unit
    }
}

/** Cell edges [l, t, r, b] of a line grid; the last line and cell of each line end on the edge. */
internal fun gridCells(counts: List<Int>, orientation: Int, left: Int, top: Int, right: Int, bottom: Int, gap: Int): List<IntArray> {
    val cells = ArrayList<IntArray>()
    val across = if (orientation == 0) bottom - top else right - left
    val along = if (orientation == 0) right - left else bottom - top
    val lineSize = (across - gap * (counts.size - 1)) / counts.size
    counts.forEachIndexed { line, count ->
        val a0 = line * (lineSize + gap)
        val a1 = if (line == counts.size - 1) across else a0 + lineSize
        val cellSize = (along - gap * (count - 1)) / count
        for (k in 0 until count) {
            val b0 = k * (cellSize + gap)
            val b1 = if (k == count - 1) along else b0 + cellSize
            cells.add(
                if (orientation == 0) intArrayOf(left + b0, top + a0, left + b1, top + a1)
                else intArrayOf(left + a0, top + b0, left + a1, top + b1)
            )
        }
    }
    return cells
}
