/*
 * Arranges the child image views of a DynamicPhotoLayout inside a given rectangle. A fixed
 * arrangement is picked by the style number, with a fallback for unknown values. Each branch
 * computes integer pixel rectangles and passes them straight to each view's layout call, so
 * nothing is stored between calls. Views are fetched by index with getOrNull, so missing views are
 * skipped and views beyond those an arrangement uses are left where they were. Styles 0–6 fill
 * grids of 23 to 25 cells, styles 7–21 place two views, and style 22 onward places three.
 */
package app.collage

import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import callback.LayoutAction
import support.UnitValue

/** Positions the collage image views inside the given bounds according to the chosen style. */
class CollageLayouter(private val style: Int) : LayoutAction {
    /**
     * Every size is derived by integer division, so a few pixels of remainder can stay unused at
     * the right or bottom edge. The returned value is always UnitValue.unit.
     */
    override fun layoutImages(
        layout: DynamicPhotoLayout,
        left: Int, top: Int, right: Int, bottom: Int, space: Int
    ): UnitValue {
        when (style) {
            // Each entry in the list is a column count for one row, and rows share one height.
            // With top 0, bottom 500 and space 10, h = (500 - 40) / 5 = 92. With a width of 1000,
            // a four-column row gets w = (1000 - 30) / 4 = 242, so cells start at 0, 252, 504 and
            // 756.
            0 -> {
                var y = top
                val list = listOf(4, 5, 5, 5, 4)
                val h = (bottom - top - (list.size - 1) * space) / list.size
                // The index runs on across rows, so views 0–3 fill the first row and views 4–8 the
                // second. The whole list takes 23 views.
                var index = 0
                list.forEach { cols ->
                    val w = (right - left - (cols - 1) * space) / cols
                    for (x in 0 until cols) {
                        val l = left + (w + space) * x
                        layout.imageViews.getOrNull(index++)?.layout(l, y, l + w, y + h)
                    }
                    y += h + space
                }
            }

            1 -> {
                var y = top
                // Same row scheme as style 0; the counts 5, 5, 5, 4, 4 also take 23 views.
                val list = listOf(5, 5, 5, 4, 4)
                val h = (bottom - top - (list.size - 1) * space) / list.size
                var index = 0
                list.forEach { cols ->
                    val w = (right - left - (cols - 1) * space) / cols
                    for (x in 0 until cols) {
                        val l = left + (w + space) * x
                        layout.imageViews.getOrNull(index++)?.layout(l, y, l + w, y + h)
                    }
                    y += h + space
                }
            }

            2 -> {
                var y = top
                // Rows get narrower toward the bottom; 6 + 5 + 5 + 4 + 3 = 23 views.
                val list = listOf(6, 5, 5, 4, 3)
                val h = (bottom - top - (list.size - 1) * space) / list.size
                var index = 0
                list.forEach { cols ->
                    val w = (right - left - (cols - 1) * space) / cols
                    for (x in 0 until cols) {
                        val l = left + (w + space) * x
                        layout.imageViews.getOrNull(index++)?.layout(l, y, l + w, y + h)
                    }
                    y += h + space
                }
            }

            3 -> {
                var y = top
                // The row count must match the size of the list below, because the height is
                // computed from rows and not from the list. Here it is six rows holding 24 views.
                val rows = 6
                val h = (bottom - top - (rows - 1) * space) / rows
                var index = 0
                listOf(5, 5, 4, 4, 3, 3).forEach { cols ->
                    val w = (right - left - (cols - 1) * space) / cols
                    for (x in 0 until cols) {
                        val l = left + (w + space) * x
                        layout.imageViews.getOrNull(index++)?.layout(l, y, l + w, y + h)
                    }
                    y += h + space
                }
            }

            4 -> {
                var y = top
                // Six rows again (5 + 4 + 4 + 4 + 4 + 3 = 24 views), so the value here must agree
                // with the list length.
                val rows = 6
                val h = (bottom - top - (rows - 1) * space) / rows
                var index = 0
                listOf(5, 4, 4, 4, 4, 3).forEach { cols ->
                    val w = (right - left - (cols - 1) * space) / cols
                    for (x in 0 until cols) {
                        val l = left + (w + space) * x
                        layout.imageViews.getOrNull(index++)?.layout(l, y, l + w, y + h)
                    }
                    y += h + space
                }
            }

            // Regular 4 × 6 grid filled row by row: x + y * cols maps column 1, row 2 to view 9.
            5 -> {
                val rows = 6
                val cols = 4
                val h = (bottom - top - (rows - 1) * space) / rows
                val w = (right - left - (cols - 1) * space) / cols
                for (y in 0 until rows) {
                    val t = top + (h + space) * y
                    for (x in 0 until cols) {
                        val l = left + (w + space) * x
                        layout.imageViews.getOrNull(x + y * cols)?.layout(l, t, l + w, t + h)
                    }
                }
            }

            // Regular 5 × 5 grid of 25 cells. The row and column come from i / 5 and i % 5, so i =
            // 7 lands at row 1, column 2.
            6 -> {
                val h = (bottom - top - space * 4) / 5
                val w = (right - left - space * 4) / 5
                for (i in 0..24) {
                    val x = i % 5
                    val y = i / 5
                    val l = left + (w + space) * x
                    val t = top + (h + space) * y
                    layout.imageViews.getOrNull(i)?.layout(l, t, l + w, t + h)
                }
            }

            7 -> {
                // Two columns, each 40% of the width, with no gap and pushed against the right
                // edge. For a width of 1000, childWidth is 400, so view 0 spans 200–600 and view 1
                // spans 600–1000, and the left 200 stay empty.
                val childWidth = ((right - left) * 0.4).toInt()
                val l = right - childWidth * 2
                val h = bottom - top
                layout.imageViews.getOrNull(0)?.layout(l, top, l + childWidth, top + h)

                val l2 = right - childWidth
                layout.imageViews.getOrNull(1)?.layout(l2, top, l2 + childWidth, top + h)
            }

            8 -> {
                // Two side-by-side columns that take the lower 80% of the height. For a height of
                // 500, childHeight is 400 and t is top + 100.
                val childHeight = ((bottom - top) * 0.8f).toInt()
                val childWidth = (right - left - space) / 2
                val l1 = left
                val l2 = l1 + childWidth + space
                val t = bottom - childHeight
                layout.imageViews.getOrNull(0)?.layout(l1, t, l1 + childWidth, t + childHeight)
                layout.imageViews.getOrNull(1)?.layout(l2, t, l2 + childWidth, t + childHeight)
            }

            9 -> {
                val childWidth = (right - left - space) / 2
                val l1 = left
                val l2 = left + childWidth + space
                layout.imageViews.getOrNull(0)?.layout(l1, top, l1 + childWidth, bottom)
                // The second view's right edge is right itself, so it takes the division
                // remainder. For a width of 1001 and space 10, childWidth is 495 and view 1 spans
                // 505–1001, which is 496 px.
                layout.imageViews.getOrNull(1)?.layout(l2, top, right, bottom)
            }

            10 -> {
                // Two stacked halves confined to the left 80% of the width; the right 20% stays
                // empty.
                val childWidth = ((right - left) * 0.8f).toInt()
                val childHeight = (bottom - top - space) / 2
                val l = left
                val r = l + childWidth
                val t1 = top
                val b1 = t1 + childHeight
                val t2 = b1 + space
                val b2 = t2 + childHeight
                layout.imageViews.getOrNull(0)?.layout(l, t1, r, b1)
                layout.imageViews.getOrNull(1)?.layout(l, t2, r, b2)
            }

            11 -> {
                // Full-width top and bottom halves. The second view ends exactly at bottom, so it
                // absorbs any odd pixel.
                val childHeight = (bottom - top - space) / 2

                val l = left
                val r = right
                val t1 = top
                val b1 = top + childHeight
                val t2 = b1 + space
                val b2 = bottom
                layout.imageViews.getOrNull(0)?.layout(l, t1, r, b1)
                layout.imageViews.getOrNull(1)?.layout(l, t2, r, b2)
            }

            12 -> {
                // Like style 8, but the two columns hang from the top and the lower 20% stays
                // empty.
                val childHeight = ((bottom - top) * 0.8f).toInt()
                val childWidth = (right - left - space) / 2
                val l1 = left
                val l2 = l1 + childWidth + space
                layout.imageViews.getOrNull(0)?.layout(l1, top, l1 + childWidth, top + childHeight)
                layout.imageViews.getOrNull(1)?.layout(l2, top, l2 + childWidth, top + childHeight)
            }

            13 -> {
                // Two 40% columns placed against the left edge with no gap between them; the right
                // 20% stays empty.
                val childWidth = ((right - left) * 0.4).toInt()
                val l1 = left
                val l2 = l1 + childWidth
                val h = bottom - top

                layout.imageViews.getOrNull(0)?.layout(l1, top, l1 + childWidth, top + h)
                layout.imageViews.getOrNull(1)?.layout(l2, top, l2 + childWidth, top + h)
            }

            14 -> {
                // Diagonal pair: view 0 takes the top-left quadrant and view 1 the bottom-right
                // quadrant, which reaches right and bottom. The other two quadrants stay empty.
                val childWidth = (right - left - space) / 2
                val childHeight = (bottom - top - space) / 2
                val l1 = left
                val r1 = l1 + childWidth
                val t1 = top
                val b1 = t1 + childHeight

                val l2 = left + childWidth + space
                val b2 = bottom
                val t2 = top + space + childHeight
                layout.imageViews.getOrNull(0)?.layout(l1, t1, r1, b1)
                layout.imageViews.getOrNull(1)?.layout(l2, t2, right, b2)
            }

            15 -> {
                // Two full-width rows inside the lower 80%. For a height of 500 and space 10,
                // childHeight is (400 - 10) / 2 = 195 and t1 is 500 - 400 = 100. View 1 spans 305
                // to bottom.
                val childHeight = (((bottom - top) * 0.8f - space) / 2).toInt()
                val t1 = bottom - (childHeight * 2 + space)
                val t2 = t1 + childHeight + space
                layout.imageViews.getOrNull(0)?.layout(left, t1, right, t1 + childHeight)
                layout.imageViews.getOrNull(1)?.layout(left, t2, right, bottom)
            }

            16 -> {
                val childHeight = (bottom - top - space) / 2
                // Mirror of style 10: the two stacked halves sit in the right 80% of the width.
                val childWidth = ((right - left) * 0.8f).toInt()

                val r = right
                val l = r - childWidth

                val t1 = top
                val b1 = t1 + childHeight

                val t2 = b1 + space
                val b2 = t2 + childHeight
                layout.imageViews.getOrNull(0)?.layout(l, t1, r, b1)
                layout.imageViews.getOrNull(1)?.layout(l, t2, r, b2)
            }

            17 -> {
                // Two full-width rows in an 80%-high block centred vertically. For a height of 500
                // and space 10, cellHeight is 400 and childHeight is 195. t1 = 50 + top, view 0
                // ends at 245 and view 1 spans 255–450.
                val cellHeight = ((bottom - top) * 0.8f).toInt()
                val childHeight = (cellHeight - space) / 2

                val t1 = (bottom - top - cellHeight) / 2 + top
                val b1 = t1 + childHeight

                val t2 = b1 + space
                val b2 = t2 + childHeight
                layout.imageViews.getOrNull(0)?.layout(left, t1, right, b1)
                layout.imageViews.getOrNull(1)?.layout(left, t2, right, b2)
            }

            18 -> {
                // Mirror of style 14: view 0 is top-right and view 1 is bottom-left.
                val childWidth = (right - left - space) / 2
                val childHeight = (bottom - top - space) / 2

                val l1 = left + childWidth + space
                val r1 = right
                val t1 = top
                val b1 = t1 + childHeight

                val l2 = left
                val r2 = l2 + childWidth
                val b2 = bottom
                val t2 = top + childHeight + space
                layout.imageViews.getOrNull(0)?.layout(l1, t1, r1, b1)
                layout.imageViews.getOrNull(1)?.layout(l2, t2, r2, b2)
            }

            19 -> {
                val childWidth = (right - left - space) / 2
                // Two columns 80% high, centred vertically. A height of 500 gives t = top + 50 and
                // b = t + 400.
                val childHeight = ((bottom - top) * 0.8f).toInt()

                val l1 = left
                val r1 = l1 + childWidth

                val t = (bottom - top - childHeight) / 2 + top
                val b = t + childHeight
                val l2 = l1 + childWidth + space
                val r2 = l2 + childWidth
                layout.imageViews.getOrNull(0)?.layout(l1, t, r1, b)
                layout.imageViews.getOrNull(1)?.layout(l2, t, r2, b)
            }

            20 -> {
                // Positions come from each view's measured size, not from the bounds. This relies
                // on the views having been measured before this call. View 0 is pinned to the
                // top-left corner and view 1 to the bottom-right corner. With fewer than two
                // views, neither is positioned.
                if (layout.imageViews.size >= 2) {
                    layout.imageViews[0].run {
                        this.layout(left, top, left + measuredWidth, top + measuredHeight)
                    }
                    layout.imageViews[1].run {
                        this.layout(
                            right - measuredWidth,
                            bottom - measuredHeight,
                            right,
                            bottom
                        )
                    }
                }
            }

            21 -> {
                // The offset added to top is only half of what truncating childHeight leaves
                // inside the 80% block. For a height of 500 and space 10, childHeight is 195, the
                // offset is (400 - 400) / 2 = 0, and the pair starts at top with the lower 20%
                // free.
                val childHeight = (((bottom - top) * 0.8f - space) / 2).toInt()
                val t1 = top + (((bottom - top) * 0.8f - (childHeight * 2 + space)) / 2).toInt()
                val b1 = t1 + childHeight
                val t2 = b1 + space
                val b2 = t2 + childHeight
                layout.imageViews.getOrNull(0)?.layout(left, t1, right, b1)
                layout.imageViews.getOrNull(1)?.layout(left, t2, right, b2)
            }

            22 -> {
                // Three equal full-width rows, each a quarter of the space left after the two
                // gaps. For a height of 500 and space 10, rest is 120 and addon is (480 - 380) / 2
                // = 50, so the rows span 50–170, 180–300 and 310–430.
                val rest = (bottom - top - space * 2) / 4
                val addon = (bottom - top - space * 2 - (rest * 3 + space * 2)) / 2
                layout.imageViews.getOrNull(0)?.layout(left, top + addon, right, top + rest + addon)
                layout.imageViews.getOrNull(1)
                    ?.layout(left, top + rest + space + addon, right, top + rest * 2 + space + addon)
                layout.imageViews.getOrNull(2)
                    ?.layout(left, top + rest * 2 + space * 2 + addon, right, top + rest * 3 + space * 2 + addon)
            }

            23 -> {
                // Same quadrants as style 18, plus view 2 in the top-left quadrant. The
                // bottom-right quadrant stays empty.
                val childWidth = (right - left - space) / 2
                val childHeight = (bottom - top - space) / 2
                val l1 = left + childWidth + space
                val r1 = right
                val t1 = top

                val b1 = childHeight + t1
                val l2 = left
                val r2 = left + childWidth

                val t2 = top + childHeight + space
                val b2 = bottom
                val b3 = top + childHeight
                layout.imageViews.getOrNull(0)?.layout(l1, t1, r1, b1)
                layout.imageViews.getOrNull(1)?.layout(l2, t2, r2, b2)
                layout.imageViews.getOrNull(2)?.layout(l2, t1, r2, b3)
            }

            24 -> {
                // Three full-height columns with gaps between them. The third ends at right, so it
                // absorbs the remainder of the division by 3.
                val childWidth = (right - left - space * 2) / 3
                val l = left
                val t = top
                val r1 = l + childWidth
                val b = bottom
                val l2 = l + childWidth + space
                val r2 = l2 + childWidth
                val l3 = l + (childWidth + space) * 2
                val r3 = right

                layout.imageViews.getOrNull(0)?.layout(l, t, r1, b)
                layout.imageViews.getOrNull(1)?.layout(l2, t, r2, b)
                layout.imageViews.getOrNull(2)?.layout(l3, t, r3, b)
            }

            25 -> {
                // Four equal rows; the first row stays empty.
                val childHeight = (bottom - top - space * 3) / 4
                // For a height of 430 and space 10, childHeight is (430 - 30) / 4 = 100. The views
                // span 110–210, 220–320 and 330–430.
                val l = left
                val r = right
                val t1 = top + space + childHeight
                val b1 = t1 + childHeight
                val t2 = top + (childHeight + space) * 2
                val b2 = top + childHeight * 3 + space * 2
                val t3 = top + (childHeight + space) * 3
                val b3 = bottom
                layout.imageViews.getOrNull(0)?.layout(l, t1, r, b1)
                layout.imageViews.getOrNull(1)?.layout(l, t2, r, b2)
                layout.imageViews.getOrNull(2)?.layout(l, t3, r, b3)
            }

            26 -> {
                // Three gapless columns over the top 75% of the height, ignoring space. For a
                // width of 1000, the columns start at 0, 333 and 666, and the last runs to 1000.
                val childWidth = (right - left) / 3
                val childHeight = ((bottom - top) * 0.75f).toInt()

                layout.imageViews.getOrNull(0)?.layout(left, top, left + childWidth, top + childHeight)
                layout.imageViews.getOrNull(1)?.layout(left + childWidth, top, left + childWidth * 2, top + childHeight)
                layout.imageViews.getOrNull(2)?.layout(left + childWidth * 2, top, right, top + childHeight)
            }

            27 -> {
                // Multiplying before dividing keeps the remainder small. For a width of 1000,
                // width is 750 and addLeft is 250, so every row spans 250–1000 in the right three
                // quarters.
                val width = (right - left) * 3 / 4
                val addLeft = (right - left) / 4
                val height = (bottom - top - space * 2) / 3
                for (i in 0..2) {
                    val l = left + addLeft
                    val r = l + width
                    val t = top + (height + space) * i
                    layout.imageViews.getOrNull(i)?.layout(l, t, r, t + height)
                }
            }

            28 -> {
                // Same three gapless columns as style 26, but aligned to the bottom edge with the
                // top 25% empty.
                val childWidth = (right - left) / 3
                val childHeight = ((bottom - top) * 0.75f).toInt()
                layout.imageViews.getOrNull(0)
                    ?.layout(left, bottom - childHeight, left + childWidth, bottom)
                layout.imageViews.getOrNull(1)
                    ?.layout(left + childWidth, bottom - childHeight, left + childWidth * 2, bottom)
                layout.imageViews.getOrNull(2)
                    ?.layout(left + childWidth * 2, bottom - childHeight, right, bottom)
            }

            else -> {
                // Any other style value uses three rows like style 27, but confined to the left
                // three quarters. For a width of 1000, each row spans left to left + 750.
                val width = (right - left) * 3 / 4
                val height = (bottom - top - space * 2) / 3
                for (i in 0..2) {
                    val t = top + (height + space) * i
                    layout.imageViews.getOrNull(i)?.layout(left, t, left + width, t + height)
                }
            }
        }
        return UnitValue.unit
    }
}
