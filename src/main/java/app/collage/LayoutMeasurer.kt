/*
 * Measures the child image views of a collage parent, giving each one an exact width and height
 * picked by a fixed layout type. The instance is itself the measuring function: the caller passes
 * the parent, the available width and height, and the spacing between tiles. Types 0 to 6 are
 * grids that walk the parent's imageViews in order, so the n-th view gets the size of the n-th
 * slot. Every other type gives all views one shared size. Only children are measured here; the
 * parent's own size and the placement of tiles are left to the caller.
 */
package app.collage

import android.view.View
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout

/**
 * The class implements the function type (DynamicPhotoLayout, Int, Int, Int) -> Unit, so an
 * instance can be passed wherever such a lambda is expected. layoutType is a val and is fixed at
 * construction, so one instance always applies the same branch.
 */
class LayoutMeasurer(val layoutType: Int) : (DynamicPhotoLayout, Int, Int, Int) -> Unit {
    /**
     * Sizes come from integer division and are never clamped. Leftover pixels go unused: with
     * width 801, spacing 10 and 4 columns, (801 - 30) / 4 = 192, leaving 3 pixels. A spacing that
     * is large compared with width or height gives a zero or negative size.
     */
    override fun invoke(parent: DynamicPhotoLayout, width: Int, height: Int, spacing: Int) {
        val totalWidth = width

        // Values not listed below fall through to else, which uses the same formulas as case 27.
        when (layoutType) {
            0 -> {
                // 5 rows (4,5,5,5,4)
                val h = height
                val s = spacing
                // Each entry is the column count of one row, so this pattern needs 4+5+5+5+4 = 23
                // views. Every row gets the same height, and width is split evenly only within a
                // row.
                val cols = listOf(4, 5, 5, 5, 4)
                // Worked example with height 1000 and spacing 10: (1000 - 4 * 10) / 5 = 192 per
                // row. With width 800, a 4-column row gets (800 - 30) / 4 = 192 and a 5-column row
                // gets (800 - 40) / 5 = 152.
                val rowHeight = (h - s * (cols.size - 1)) / cols.size

                // The index carries over from row to row, so views fill the slots in row-major
                // order.
                var imgIndex = 0
                cols.forEach { colCount ->
                    val colWidth = (totalWidth - s * (colCount - 1)) / colCount
                    repeat(colCount) {
                        // getOrNull returns null past the end of the list, so a list shorter than
                        // 23 leaves the trailing slots empty. Views past the 23rd are not measured
                        // at all.
                        val iv = parent.imageViews.getOrNull(imgIndex++)
                        iv?.measure(
                            View.MeasureSpec.makeMeasureSpec(colWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                        )
                    }
                }
            }
            1 -> {
                // 5 rows (5,5,5,4,4)
                val h = height
                val s = spacing
                // This pattern also uses 5+5+5+4+4 = 23 slots, but the wider rows come first, so
                // the first 15 views are narrower than the last 8.
                val cols = listOf(5, 5, 5, 4, 4)
                val rowHeight = (h - s * (cols.size - 1)) / cols.size

                var imgIndex = 0
                cols.forEach { colCount ->
                    val colWidth = (totalWidth - s * (colCount - 1)) / colCount
                    repeat(colCount) {
                        val iv = parent.imageViews.getOrNull(imgIndex++)
                        iv?.measure(
                            View.MeasureSpec.makeMeasureSpec(colWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                        )
                    }
                }
            }
            2 -> {
                // ---- 5 rows (6,5,5,4,3) ----
                val h       = height
                val gap     = spacing
                // The slots total 6+5+5+4+3 = 23. With width 800 and gap 10, the 6-column row is
                // (800 - 50) / 6 = 125 wide and the 3-column row is (800 - 20) / 3 = 260 wide.
                val cols    = listOf(6, 5, 5, 4,3)

                val rowHeight = (h - gap * (cols.size - 1)) / cols.size

                var idx = 0
                cols.forEach { c ->
                    val colWidth  = (totalWidth - gap * (c - 1)) / c
                    repeat(c) {
                        // idx++ runs before getOrNull checks the list, so the index moves on even
                        // for a missing view and the slot positions stay aligned.
                        parent.imageViews.getOrNull(idx++)?.measure(
                            View.MeasureSpec.makeMeasureSpec(colWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                        )
                    }
                }
            }

            3 -> {
                val h = height
                val gap = spacing

                // There are six rows of 5+5+4+4+3+3 = 24 slots, so the shared tile height divides
                // by 6.
                val cols = listOf(5, 5, 4, 4, 3, 3)

                // ---- equal height for all rows ----
                val tileHeight =
                    (h - gap * (cols.size - 1)) /
                            cols.size

                // ---- equal width only inside a row ----
                var idx = 0
                // The row width is computed again for each row from that row's own column count.
                cols.forEach { c ->
                    // total gaps inside the row
                    val totalGaps = gap * (c - 1)

                    // width for this row only
                    val rowWidth = (totalWidth - totalGaps) / c

                    repeat(c) {
                        // The measure call is skipped for slots past the end of the list, as in
                        // the branches above.
                        parent.imageViews.getOrNull(idx++)?.measure(

                            // width — equal in row
                            View.MeasureSpec.makeMeasureSpec(
                                rowWidth,
                                View.MeasureSpec.EXACTLY
                            ),

                            // height — equal across entire layout
                            View.MeasureSpec.makeMeasureSpec(
                                tileHeight,
                                View.MeasureSpec.EXACTLY
                            )
                        )
                    }
                }
            }
            4 -> {
                // ---- 6 ROWS  ----
                val h = height
                val s = spacing

                // The row count is hard-coded here and not taken from cols.size. The height only
                // matches the pattern while this stays equal to the six entries in cols.
                val rows = 6

                // Each row height
                val rowHeight = (h - s * (rows - 1)) / rows

                // ---- Column count patterns for 6 rows ----
                val cols = listOf(5, 4, 4, 4, 4, 3)

                var imgIndex = 0
                // colMax is the number of tiles in the current row. It is used both as the divisor
                // for the width and as the repeat count.
                cols.forEach { colMax ->
                    // Width per image based on this row's count
                    val colWidth = (totalWidth - s * (colMax - 1)) / colMax

                    repeat(colMax) {
                        val iv = parent.imageViews.getOrNull(imgIndex++)
                        iv?.measure(
                            View.MeasureSpec.makeMeasureSpec(colWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                        )
                    }
                }
            }
            5 -> {
                // ---- 4 COLUMNS , 6 ROWS ----
                val h = height
                val s = spacing

                // Despite the names, rows holds the tile height and cols holds the tile width.
                // With height 1210 and spacing 10: (1210 - 50) / 6 = 193. With width 830: (830 -
                // 30) / 4 = 200.
                val rows = (h - s * 5) / 6  // fixed 6 rows
                val cols = (totalWidth - s * 3) / 4 // width divided by 4 columns

                // 24 is the 4 columns times the 6 rows. Because every tile has the same size, the
                // order of the views does not matter here.
                repeat(24) {
                    val iv = parent.imageViews.getOrNull(it)
                    iv?.measure(
                        View.MeasureSpec.makeMeasureSpec(cols, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rows, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            6 -> {
                val h = height
                val s = spacing
                val cols = 5
                val rows = 5
                // size is the tile width only. The height is worked out separately with rows, so
                // tiles are square only when width and height are equal.
                val size = ((totalWidth - s * (cols - 1)) / cols)

                // 25 is the 5 by 5 grid. getOrNull skips slots the list does not fill.
                repeat(25) {
                    parent.imageViews.getOrNull(it)?.measure(
                        View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((h - s * (rows - 1)) / rows, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // Each view gets half the width less one spacing, and 80% of the height. With width
            // 1000, height 1000 and spacing 20, that is 490 by 800; toInt truncates the fraction.
            7 -> { // 2 vertical 80%
                val h = height
                val s = spacing
                // Unlike the grid branches, forEach measures every view in the list whatever its
                // length, and an empty list measures nothing.
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec((totalWidth - s) / 2, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((h * 0.8f).toInt(), View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // This branch takes 40% of the width and ignores spacing entirely, so width 1000 gives
            // 400 by the full height. Case 13 uses the same formula.
            8 -> {
                val h = height
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec((totalWidth * 0.4).toInt(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // This branch uses the same formula as cases 7 and 19.
            9 -> { // 2 vertical 80%
                val h = height
                val s = spacing
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec((totalWidth - s) / 2, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((h * 0.8f).toInt(), View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // Half the width less one spacing, at the full height: width 1000 and spacing 20 give
            // 490.
            10 -> { // 2 vertical 100%
                val h = height
                val s = spacing
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec((totalWidth - s) / 2, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // 80% of the width by half the height less one spacing: height 1000 and spacing 20
            // give 800 by 490.
            11 -> { // 2 horizontal 80%
                val h = height
                val s = spacing
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec((totalWidth * 0.8f).toInt(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((h - s) / 2, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // Full width by (height - spacing) / 2, so two views stacked with one gap fill the
            // height.
            12 -> { // 2 horizontal 100%
                val h = height
                val s = spacing
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((h - s) / 2, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            13 -> {
                val h = height
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec((totalWidth * 0.4).toInt(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // Each view takes a quarter of the area, a 2 by 2 cell with one gap in each direction.
            // Cases 18 and 24 use the same formula.
            14 -> { // 4 same size
                val h = height
                val s = spacing
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec((totalWidth - s) / 2, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((h - s) / 2, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // The gap is taken out after the 80% scaling: height 1000 and spacing 20 give (800 -
            // 20) / 2 = 390. Cases 17 and 21 apply the same formula, with 0.8f or 0.8.
            15 -> { // 4 vertical 80%
                val h = height
                val s = spacing
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(((h * 0.8).toInt() - s) / 2, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // This branch sizes views like case 11: 80% of the width by half the height less one
            // spacing.
            16 -> { // 4 horizontal 80%
                val h = height
                val s = spacing
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec((totalWidth * 0.8f).toInt(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((h - s) / 2, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            17 -> { // 4 vertical 80%
                val h = height
                val s = spacing
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((((h * 0.8f).toInt() - s) / 2), View.MeasureSpec.EXACTLY)
                    )
                }
            }
            18 -> { // 4 same size
                val h = height
                val s = spacing
                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec((totalWidth - s) / 2, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec((h - s) / 2, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            19 -> { // 2 vertical 80%


                val h = height
                val s = spacing

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (((totalWidth - s) / 2)),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            (((h * 0.8f).toInt())),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            // Both sides are 60% of the available size and spacing is not used: 1000 by 800 gives
            // 600 by 480.
            20 -> {

                val h = height

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (((totalWidth * 0.6).toInt())),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            ((h * 0.6).toInt()),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            // Full width, and half of 80% of the height less one spacing, as in cases 15 and 17.
            21 -> {

                val h = height
                val s = spacing

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (totalWidth),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            (((h * 0.8).toInt()) - s) / 2,
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            // The width is a plain third with no gaps taken out, and the height is 75%: width 900
            // and height 1000 give 300 by 750. Case 28 is the same.
            22 -> {

                val h = height

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (totalWidth) / 3,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            ((h * 0.75f).toInt()),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            // The height takes out only two gaps but divides by four: height 1000 and spacing 20
            // give (1000 - 40) / 4 = 240.
            23 -> {
                val h = height
                val s = spacing

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (totalWidth),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            (((h - s * 2)) / 4),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            24 -> {

                val h = height
                val s = spacing

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            ((totalWidth - s) / 2),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            (h - s) / 2,
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            // Three columns at the full height, with two gaps: width 1000 and spacing 20 give
            // (1000 - 40) / 3 = 320.
            25 -> {

                val h = height
                val s = spacing

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            ((totalWidth - s * 2) / 3),
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            (h),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            // Four full-width rows with three gaps: height 1000 and spacing 20 give (1000 - 60) /
            // 4 = 235.
            26 -> {

                val h = height
                val s = spacing

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            totalWidth,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            (h - s * 3) / 4,
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            // The multiplication comes before the division, so the width is truncated only once:
            // 1000 * 3 / 4 = 750. The height is (h - 2s) / 3, so 1000 and 20 give 320.
            27 -> {

                val h = height
                val s = spacing

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            totalWidth * 3 / 4,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            ((h-s*2) / 3),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            28 -> {
                val h = height

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            totalWidth/3,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            ((h * 0.75f).toInt()),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            else -> {

                // This fallback repeats case 27, so an unknown layoutType is still measured rather
                // than left without a size.
                val h = height
                val s = spacing

                parent.imageViews.forEach {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            totalWidth * 3 / 4,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            ((h-s*2) / 3),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
        }
    }
}
