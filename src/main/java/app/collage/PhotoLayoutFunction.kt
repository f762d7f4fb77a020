/*
 * Computes child view rectangles for a collage container. An instance is fixed by caseIndex to one
 * template arrangement, and each call casts its six untyped arguments to a DynamicPhotoLayout, the
 * left/top/right/bottom bounds and a gap, then calls layout on the views in parent.imageViews by
 * list position. Grid templates first subtract the gaps, then split the rest into equal integer
 * cells; many of them stretch the last cell of a row or column to the outer edge, so rounding
 * remainders land there. Single-view templates place only the first view, and several size it from
 * measuredWidth and measuredHeight, so a measure pass must already have run on it. Missing views
 * are skipped, and views past the indices a template uses are not placed by the call.
 */
package app.collage

import android.util.Log
import app.collage.view.PathMaskImageView
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import shape.HeartShapeView

/**
 * Implements a six-argument function type, so an instance can be stored and called as a plain
 * function value; caseIndex is fixed at construction and picks the template on every call.
 */
class PhotoLayoutFunction(val caseIndex: Int) : (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each argument is cast with as, so a null or wrongly typed parent or bound throws before any
     * view is moved. The gap must be a non-null Int in the grid templates but may be null in case
     * 8, cases 24 to 28 and the fallback.
     */
    override fun invoke(
        parentObj: Any?,
        leftObj: Any?,
        topObj: Any?,
        rightObj: Any?,
        bottomObj: Any?,
        gapObj: Any?
    ): Any? {
        // Values 0 to 21 are laid out inline and 22 to 28 go to private helpers. Any other value,
        // negative ones included, falls to the centring fallback.
        when (caseIndex) {
            0 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                // Three rows, each a quarter of the height
                val height = (bottom - top - gap * 3) / 4
                // With a span of 1000 and gap 10, height is (1000 - 30) / 4 = 242, giving rows at
                // 0-242, 252-494 and 504-736 relative to top; this template places three views.
                parent.imageViews.getOrNull(0)?.layout(left, top, right, top + height)
                parent.imageViews.getOrNull(1)?.layout(left, top + height + gap, right, top + 2 * height + gap)
                parent.imageViews.getOrNull(2)?.layout(left, top + 2 * (height + gap), right, top + 3 * height + 2 * gap)
            }

            1 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val halfWidth = (right - left - gap) / 2
                val halfHeight = (bottom - top - gap) / 2

                // 2x2 grid
                parent.imageViews.getOrNull(0)?.layout(left, top, left + halfWidth, top + halfHeight)
                // The right column and bottom row run to right and bottom instead of adding
                // halfWidth, so they absorb the pixel lost to integer division. A width of 1001
                // with gap 10 gives halfWidth 495, a left cell at 0-495 and a right cell at
                // 505-1001, which is 496 wide.
                parent.imageViews.getOrNull(1)?.layout(left + halfWidth + gap, top, right, top + halfHeight)
                parent.imageViews.getOrNull(2)?.layout(left, top + halfHeight + gap, left + halfWidth, bottom)
                parent.imageViews.getOrNull(3)
                    ?.layout(left + halfWidth + gap, top + halfHeight + gap, right, bottom)
            }

            2 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                // Three equal rows and two equal half columns come from the space left after the
                // gaps. The last row ends at row3Top + height, so for a span of 1000 and gap 10
                // (height 326) the rows sit at 0-326, 336-662 and 672-998.
                val height = (bottom - top - gap * 2) / 3
                val width = (right - left - gap) / 2

                // ➖➖
                parent.imageViews.getOrNull(0)?.layout(left, top, right, top + height)

                // Each row starts one height plus one gap below the start of the row above.
                val row2Top = top + height + gap
                // ➖➖
                parent.imageViews.getOrNull(1)?.layout(left, row2Top, right, row2Top + height)

                val row3Top = row2Top + height + gap
                // ➕➕
                parent.imageViews.getOrNull(2)?.layout(left, row3Top, left + width, row3Top + height)
                // The bottom row is split in two; its right cell stretches to right, so an odd
                // leftover pixel of width ends up there.
                parent.imageViews.getOrNull(3)?.layout(left + width + gap, row3Top, right, row3Top + height)
            }

            3 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                // Four full-height columns
                val width = (right - left - gap * 3) / 4
                // Each column starts at left + i * (width + gap). With a width of 1000 and gap 10
                // the columns are 242 wide at 0, 252 and 504, and the fourth covers 756-1000
                // because it runs to right.
                parent.imageViews.getOrNull(0)?.layout(left, top, left + width, bottom)
                parent.imageViews.getOrNull(1)?.layout(left + width + gap, top, left + 2 * width + gap, bottom)
                parent.imageViews.getOrNull(2)?.layout(left + 2 * width + 2 * gap, top, left + 3 * width + 2 * gap, bottom)
                parent.imageViews.getOrNull(3)?.layout(left + 3 * width + 3 * gap, top, right, bottom)
            }

            4 -> {
                // 2 quarter-width columns, 2 stacked
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val fullRatio = 0.25f
                // fullWidth is a quarter of the whole width with no gap subtracted. The two
                // columns and their gaps are taken first and the stacked pair gets whatever is
                // left: with width 1000 and gap 10 the columns are 0-250 and 260-510, and the
                // stack spans 520-1000, 480 wide.
                val fullWidth = ((right - left) * fullRatio).toInt()
                val halfHeight = (bottom - top - gap) / 2

                // Quarter-width column on the left
                parent.imageViews.getOrNull(0)?.layout(left, top, left + fullWidth, bottom)

                // Second quarter-width column
                val rightStack = left + fullWidth + gap
                parent.imageViews.getOrNull(1)?.layout(rightStack, top, rightStack + fullWidth, bottom)

                // Two stacked on the right
                val rightStack3 = rightStack + fullWidth + gap
                parent.imageViews.getOrNull(2)
                    ?.layout(rightStack3, top, right, top + halfHeight)
                // The two stacked cells split the height once; the lower one ends at bottom and so
                // keeps any odd pixel.
                parent.imageViews.getOrNull(3)
                    ?.layout(rightStack3, top + halfHeight + gap, right, bottom)
            }

            5 -> {
                // 1, 2, 1 hybrid
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                // The top and bottom views span the full width, and the middle row holds two
                // half-width views.
                val height = (bottom - top - gap * 2) / 3
                val width = (right - left - gap) / 2

                val first = parent.imageViews.getOrNull(0)
                first?.layout(left, top, right, top + height)

                val second = parent.imageViews.getOrNull(1)
                // Both middle cells share the range top + height + gap to top + 2 * height + gap;
                // the right one stretches to right.
                second?.layout(left, top + height + gap, left + width, top + 2 * height + gap)

                val thirdImageView = parent.imageViews.getOrNull(2)
                thirdImageView
                    ?.layout(left + width + gap, top + height + gap, right, top + 2 * height + gap)

                // The last row starts at top + 2 * height + 2 * gap and runs to bottom, so for a
                // span of 1000 and gap 10 it covers 672-1000, 328 tall, against 326 for the other
                // rows.
                parent.imageViews.getOrNull(3)?.layout(left, top + 2 * height + 2 * gap, right, bottom)
            }

            6 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                // All three rows get the same third. The first row holds two columns, and views 2
                // and 3 each take a full-width row. The third row ends at top + 3 * row1Height + 2
                // * gap, not at bottom.
                val row1Height = (bottom - top - gap * 2) / 3
                val row2Height = row1Height
                val row3Height = row1Height
                val colWidth = (right - left - gap) / 2

                // Row 1: Two equal columns
                parent.imageViews.getOrNull(0)?.layout(left, top, left + colWidth, top + row1Height)
                // The second column starts after colWidth plus the gap and runs to right.
                parent.imageViews.getOrNull(1)
                    ?.layout(left + colWidth + gap, top, right, top + row1Height)

                // Row 2: Single view spanning full width
                parent.imageViews.getOrNull(2)?.layout(
                    left,
                    top + row1Height + gap,
                    right,
                    top + row1Height + gap + row2Height
                )

                // Row 3: Single view spanning full width
                parent.imageViews.getOrNull(3)?.layout(
                    left,
                    top + row1Height + gap + row2Height + gap,
                    right,
                    top + row1Height + gap + row2Height + gap + row3Height
                )
            }

            7 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                // Four full-width rows, with the fourth view running to bottom. A span of 1000
                // with gap 10 gives rows of 242 at 0, 252 and 504, and a last row from 756 to
                // 1000.
                val height = (bottom - top - gap * 3) / 4
                parent.imageViews.getOrNull(0)?.layout(left, top, right, top + height)
                parent.imageViews.getOrNull(1)?.layout(left, top + height + gap, right, top + 2 * height + gap)
                parent.imageViews.getOrNull(2)?.layout(left, top + 2 * height + 2 * gap, right, top + 3 * height + 2 * gap)
                parent.imageViews.getOrNull(3)?.layout(left, top + 3 * height + 3 * gap, right, bottom)
            }

            8 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int?
                parent.imageViews.firstOrNull()?.let {
                    // Only the first view is placed, and only when it is a PathMaskImageView; it
                    // fills the bounds exactly. A first view of any other type, and every later
                    // view, gets no bounds from this call.
                    if (it is PathMaskImageView)
                        it.layout(left, top, right, bottom)
                }
            }

            9 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int

                // 1. First row: 2 images each occupying 50%
                // ❤️ Shape 1 – Top Left Heart (angle: 0°)
                // ❤️ Shape 2 – Top Right Heart (angle: +90°)
                // ❤️ Shape 3 – Bottom Left Heart (angle: -90°)
                // ❤️ Shape 4 – Bottom Right Heart (angle: 0°)
                val halfWidth = (right - left - gap) / 2
                // The four cells are the same 2x2 split as case 1, with the right and bottom cells
                // running to the outer edges.
                val halfHeight = (bottom - top - gap) / 2

                // 1. First row: 2 images each occupying 50% width
                parent.imageViews.getOrNull(0)
                    ?.layout(left, top, left + halfWidth, top + halfHeight)
                parent.imageViews.getOrNull(1)
                    ?.layout(left + halfWidth + gap, top, right, top + halfHeight)

                // 2. Second row: 2 images each occupying 50% width
                parent.imageViews.getOrNull(2)
                    ?.layout(left, top + halfHeight + gap, left + halfWidth, bottom)
                parent.imageViews.getOrNull(3)
                    ?.layout(left + halfWidth + gap, top + halfHeight + gap, right, bottom)

                // Angles are matched to views by list index, not by cell, and are in degrees, as
                // View.rotation expects.
                val rotations = listOf(
                    0f,     // Top Left Heart
                    90f,   // Top Right Heart
                    -90f,  // Bottom Left Heart
                    0f   // Bottom Right Heart
                )
                // Views that are not HeartShapeView, and any past index 3, keep whatever rotation
                // they already had. Rotation is applied when drawing and does not change the
                // bounds just set by layout.
                parent.imageViews.forEachIndexed { index, view ->
                    if (view is HeartShapeView && index < rotations.size) {
                        view.rotation = rotations[index]
                    }
                }
            }

            10 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap =gapObj as Int
                val height = (bottom - top - gap * 2) / 3
                // Heights and widths are equal thirds of the space left after two gaps. For a
                // width of 1000 and gap 10 the top cells are 326 wide at 0, 336 and 672, and the
                // last ends at 998, not at right.
                val width = (right - left - gap * 2) / 3

                // 🔷🔷🔷
                for (i in 0..2) {
                    // l moves one width plus one gap to the right for each index i.
                    val l = left + i * (width + gap)
                    parent.imageViews.getOrNull(i)?.layout(l, top, l + width, top + height)
                }

                // Views 3 and 4 take full-width rows below the top row; the last row ends at
                // row3Top + height, not at bottom.
                val row2Top = top + height + gap
                // ➖➖
                parent.imageViews.getOrNull(3)?.layout(left, row2Top, right, row2Top + height)

                val row3Top = row2Top + height + gap
                // ➖➖
                parent.imageViews.getOrNull(4)?.layout(left, row3Top, right, row3Top + height)

            }

            11 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val height = (bottom - top - gap * 2) / 3
                val width = (right - left - gap * 2) / 3

                // ➖➖
                parent.imageViews.getOrNull(0)?.layout(left, top, right, top + height)

                val row2Top = top + height + gap
                // 🔶🔶🔶
                for (i in 0..2) {
                    val l = left + i * (width + gap)
                    // The middle-row cells use views 1 to 3, one index up from the loop counter,
                    // because view 0 holds the top row.
                    parent.imageViews.getOrNull(i + 1)?.layout(l, row2Top, l + width, row2Top + height)
                }

                // View 4 fills the last row and ends at row3Top + height.
                val row3Top = row2Top + height + gap
                // ➖➖
                parent.imageViews.getOrNull(4)?.layout(left, row3Top, right, row3Top + height)
            }

            12 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val height = (bottom - top - gap * 2) / 3
                val width = (right - left - gap * 2) / 3

                // ➖➖
                parent.imageViews.getOrNull(0)?.layout(left, top, right, top + height)

                val row2Top = top + height + gap
                // ➖➖
                parent.imageViews.getOrNull(1)?.layout(left, row2Top, right, row2Top + height)

                val row3Top = row2Top + height + gap
                // 🔹🔹🔹
                for (i in 0..2) {
                    val l = left + i * (width + gap)
                    // The bottom cells use views 2 to 4 and end at row3Top + height. They are
                    // placed the same way as the other cells, so neither the last cell nor the
                    // last row reaches the outer edges.
                    parent.imageViews.getOrNull(i + 2)?.layout(l, row3Top, l + width, row3Top + height)
                }
            }

            13 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                // Seven views: two rows of three equal cells, then one full-width view.
                val rowHeight = (bottom - top - gap * 2) / 3
                val width = (right - left - gap * 2) / 3

                // 🔷🔷🔷
                var currentLeft = left
                for (i in 0..2) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, top, currentLeft + width, top + rowHeight)
                    // currentLeft holds a running x position, and it is reset to left before each
                    // later row.
                    currentLeft += width + gap
                }

                // 🔷🔷🔷
                currentLeft = left
                val row2Top = top + rowHeight + gap
                for (i in 3..5) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row2Top, currentLeft + width, row2Top + rowHeight)
                    currentLeft += width + gap
                }

                // ➖➖
                val row3Top = row2Top + rowHeight + gap
                // The full-width view runs to bottom, so a span of 1000 with gap 10 gives it
                // 672-1000, 328 tall, while the upper rows are 326.
                parent.imageViews.getOrNull(6)?.layout(left, row3Top, right, bottom)
            }

            14 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val rowHeight = (bottom - top - gap * 2) / 3
                val width1 = (right - left - gap) / 2
                // width1 halves the width after one gap, for the two-cell top row. width3 is a
                // quarter after three gaps, for the four-cell bottom row.
                val width3 = (right - left - gap * 3) / 4

                // ➕➕
                var currentLeft = left
                for (i in 0..1) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, top, currentLeft + width1, top + rowHeight)
                    currentLeft += width1 + gap
                }

                // ➖➖
                val row2Top = top + rowHeight + gap
                parent.imageViews.getOrNull(2)?.layout(left, row2Top, right, row2Top + rowHeight)

                // 🔷🔷🔷🔷
                currentLeft = left
                val row3Top = row2Top + rowHeight + gap
                for (i in 3..6) {
                    // The bottom-row cells run to bottom. With a width of 1000 and gap 10 each is
                    // 242 wide, starting at 0, 252, 504 and 756, so the last ends at 998.
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row3Top, currentLeft + width3, bottom)
                    currentLeft += width3 + gap
                }
            }

            15 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val rowHeight = (bottom - top - gap * 2) / 3
                val width = (right - left - gap * 2) / 3
                // width is a third and width2 a half of the space left after the gaps, for rows of
                // three, two and two views.
                val width2 = (right - left - gap) / 2

                // 🔷🔷🔷
                var currentLeft = left
                for (i in 0..2) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, top, currentLeft + width, top + rowHeight)
                    currentLeft += width + gap
                }

                // ➕➕
                currentLeft = left
                val row2Top = top + rowHeight + gap
                for (i in 3..4) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row2Top, currentLeft + width2, row2Top + rowHeight)
                    currentLeft += width2 + gap
                }

                // 🔷🔷
                currentLeft = left
                val row3Top = row2Top + rowHeight + gap
                for (i in 5..6) {
                    // Views 5 and 6 form the bottom row and are the only cells in this template
                    // that extend to bottom.
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row3Top, currentLeft + width2, bottom)
                    currentLeft += width2 + gap
                }

            }

            16 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val rowHeight = (bottom - top - gap * 2) / 3
                val width2 = (right - left - gap) / 2
                // Rows of two, three and two views, using indices 0-1, 2-4 and 5-6.
                val width = (right - left - gap * 2) / 3

                // ➕➕
                var currentLeft = left
                for (i in 0..1) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, top, currentLeft + width2, top + rowHeight)
                    currentLeft += width2 + gap
                }

                // 🔷🔷🔷
                currentLeft = left
                val row2Top = top + rowHeight + gap
                for (i in 2..4) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row2Top, currentLeft + width, row2Top + rowHeight)
                    currentLeft += width + gap
                }

                // 🔷🔷
                currentLeft = left
                val row3Top = row2Top + rowHeight + gap
                for (i in 5..6) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row3Top, currentLeft + width2, bottom)
                    currentLeft += width2 + gap
                }

            }

            17 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val rowHeight = (bottom - top - gap * 2) / 3
                val width = (right - left - gap * 2) / 3

                // ➖➖
                parent.imageViews.getOrNull(0)?.layout(left, top, right, top + rowHeight)

                // 🔷🔷🔷
                var currentLeft = left
                val row2Top = top + rowHeight + gap
                // Views 1 to 3 fill the middle row below the full-width view at index 0.
                for (i in 1..3) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row2Top, currentLeft + width, row2Top + rowHeight)
                    currentLeft += width + gap
                }

                // 🔷🔷🔷
                currentLeft = left
                val row3Top = row2Top + rowHeight + gap
                for (i in 4..6) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row3Top, currentLeft + width, bottom)
                    currentLeft += width + gap
                }

            }

            18 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val rowHeight = (bottom - top - gap * 2) / 3
                val width = (right - left - gap * 2) / 3
                val width2 = (right - left - gap) / 2

                // ➕➕
                var currentLeft = left
                for (i in 0..1) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, top, currentLeft + width2, top + rowHeight)
                    currentLeft += width2 + gap
                }

                // ➕➕
                currentLeft = left
                val row2Top = top + rowHeight + gap
                for (i in 2..3) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row2Top, currentLeft + width2, row2Top + rowHeight)
                    currentLeft += width2 + gap
                }

                // 🔷🔷🔷
                currentLeft = left
                val row3Top = row2Top + rowHeight + gap
                // The three bottom cells use views 4 to 6 and extend to bottom; the two rows above
                // each hold two half-width views.
                for (i in 4..6) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row3Top, currentLeft + width, bottom)
                    currentLeft += width + gap
                }

            }

            19 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val rowHeight = (bottom - top - gap * 2) / 3
                // width1 is a quarter after three gaps, for the top row of four. width3 is a half
                // after one gap, for the bottom row of two.
                val width1 = (right - left - gap * 3) / 4
                val width3 = (right - left - gap) / 2

                // 🔹🔹🔹🔹
                var currentLeft = left
                for (i in 0..3) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, top, currentLeft + width1, top + rowHeight)
                    currentLeft += width1 + gap
                }

                // ➖➖
                val row2Top = top + rowHeight + gap
                // View 4 is the single full-width middle row.
                parent.imageViews.getOrNull(4)?.layout(left, row2Top, right, row2Top + rowHeight)

                // 🔷🔷
                currentLeft = left
                val row3Top = row2Top + rowHeight + gap
                for (i in 5..6) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row3Top, currentLeft + width3, bottom)
                    currentLeft += width3 + gap
                }

            }

            20 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val rowHeight = (bottom - top - gap * 2) / 3
                val width1 = (right - left - gap * 3) / 4
                val width3 = (right - left - gap) / 2

                // ➖➖
                parent.imageViews.getOrNull(0)?.layout(left, top, right, top + rowHeight)

                // 🔹🔹🔹🔹
                var currentLeft = left
                val row2Top = top + rowHeight + gap
                // Views 1 to 4 share the middle row at width1 each, below the full-width view 0.
                for (i in 1..4) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row2Top, currentLeft + width1, row2Top + rowHeight)
                    currentLeft += width1 + gap
                }

                // 🔷🔷
                currentLeft = left
                val row3Top = row2Top + rowHeight + gap
                for (i in 5..6) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row3Top, currentLeft + width3, bottom)
                    currentLeft += width3 + gap
                }

            }

            21 -> {
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int
                val rowHeight = (bottom - top - gap * 2) / 3
                val width = (right - left - gap * 2) / 3

                // 🔷🔷🔷
                var currentLeft = left
                for (i in 0..2) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, top, currentLeft + width, top + rowHeight)
                    currentLeft += width + gap
                }

                // ➖➖
                val row2Top = top + rowHeight + gap
                parent.imageViews.getOrNull(3)?.layout(left, row2Top, right, row2Top + rowHeight)

                // 🔷🔷🔷
                currentLeft = left
                // top + 2 * (rowHeight + gap) equals row2Top + rowHeight + gap, the form the other
                // cases use.
                val row3Top = top + 2 * (rowHeight + gap)
                for (i in 4..6) {
                    parent.imageViews.getOrNull(i)?.layout(currentLeft, row3Top, currentLeft + width, bottom)
                    currentLeft += width + gap
                }

            }

            // The raw arguments are forwarded unchanged, and each helper does its own casts.
            22 -> layoutOneTwoFour(parentObj, leftObj, topObj, rightObj, bottomObj, gapObj)
            23 -> layoutGrid4x2(parentObj, leftObj, topObj, rightObj, bottomObj, gapObj)
            24 -> centerSingleView(parentObj, leftObj, topObj, rightObj, bottomObj, gapObj)
            25 -> layoutVerticallyCentered(parentObj, leftObj, topObj, rightObj, bottomObj, gapObj)
            26 -> centerSingleViewFrame(parentObj, leftObj, topObj, rightObj, bottomObj, gapObj)
            27 -> layoutFullBounds(parentObj, leftObj, topObj, rightObj, bottomObj, gapObj)
            28 -> layoutBottomAligned(parentObj, leftObj, topObj, rightObj, bottomObj, gapObj)
            else -> {
                // Fallback for every caseIndex not listed above: it centres the first view at its
                // measured size.
                val parent = parentObj as DynamicPhotoLayout
                val left = leftObj as Int
                val top = topObj as Int
                val right = rightObj as Int
                val bottom = bottomObj as Int
                val gap = gapObj as Int?
                val imageView = parent.imageViews.firstOrNull()
                // With an empty view list nothing is laid out and nothing is logged.
                if (imageView != null) {
                    val width = imageView.measuredWidth
                    val height = imageView.measuredHeight

                    // Center the view within the available space
                    val centerX = (right - left - width) / 2
                    // If the view is larger than the area, the offset goes negative and the view
                    // reaches past left or top by half the overflow. A 600-wide view in a
                    // 1000-wide area gets centerX 200 and spans 200-800.
                    val centerY = (bottom - top - height) / 2

                    val finalLeft = left + centerX
                    val finalTop = top + centerY

                    // Logs the final size and origin at debug level under the HeartLayout tag.
                    Log.d(
                        "HeartLayout", "Final layout - view: ${width}x${height} at " +
                                "(${finalLeft},${finalTop})"
                    )

                    // The view keeps its measured size, so its right and bottom edges come from
                    // finalLeft + width and finalTop + height, not from the area.
                    imageView.layout(
                        finalLeft, finalTop,
                        finalLeft + width, finalTop + height
                    )
                }
            }
        }
        // Every branch ends here, so callers always get Unit and learn nothing about which views
        // were placed.
        return Unit
    }


    /**
     * Rows of one, two and four views (indices 0, 1-2 and 3-6), all the same height. Only the four
     * bottom cells reach bottom, and no cell is stretched to right.
     */
    private fun layoutOneTwoFour(parentObj: Any?, leftObj: Any?, topObj: Any?, rightObj: Any?, bottomObj: Any?, gapObj: Any?) {
        val parent = parentObj as DynamicPhotoLayout
        val left = leftObj as Int
        val top = topObj as Int
        val right = rightObj as Int
        val bottom = bottomObj as Int
        val gap = gapObj as Int
        val width = right - left
        val height = bottom - top

        val twoHeight = (height - gap * 2) / 3 // Height of each of the three rows
        val twoWidth = (width - gap) / 2 // Width for 2 images
        val fourWidth = (width - gap * 3) / 4 // Width for 4 images
        val oneHeight = twoHeight // Single image row uses the same height

        // ➖➖
        parent.imageViews.getOrNull(0)?.layout(left, top, right, top + oneHeight)

        // ➕➕
        var currentLeft = left
        val row2Top = top + oneHeight + gap
        for (i in 1..2) {
            parent.imageViews.getOrNull(i)?.layout(currentLeft, row2Top, currentLeft + twoWidth, row2Top + twoHeight)
            currentLeft += twoWidth + gap
        }

        // 🔷🔷🔷🔷
        currentLeft = left
        val row3Top = row2Top + twoHeight + gap
        // With width 1000 and gap 10, fourWidth is 242 and the cells start at 0, 252, 504 and 756.
        // In the row above, twoWidth is 495 and its two cells start at 0 and 505.
        for (i in 3..6) {
            parent.imageViews.getOrNull(i)?.layout(currentLeft, row3Top, currentLeft + fourWidth, bottom)
            currentLeft += fourWidth + gap
        }
    }

    /**
     * Places up to eight views in a fixed grid of four columns by two rows. Every cell has the
     * same size, and none is stretched to the outer edges.
     */
    private fun layoutGrid4x2(parentObj: Any?, leftObj: Any?, topObj: Any?, rightObj: Any?, bottomObj: Any?, gapObj: Any?) {
        val parent = parentObj as DynamicPhotoLayout
        val left = leftObj as Int
        val top = topObj as Int
        val right = rightObj as Int
        val bottom = bottomObj as Int
        val gap = gapObj as Int
        val width = right - left
        val height = bottom - top

        val columns = 4
        val rows = 2
        // With width 1000 and gap 10, imageWidth is (1000 - 30) / 4 = 242; with height 600,
        // imageHeight is (600 - 10) / 2 = 295.
        val imageWidth = (width - gap * (columns - 1)) / columns
        val imageHeight = (height - gap * (rows - 1)) / rows

        // getOrNull skips indices past the end of the list, and views after index 7 are not
        // placed.
        for (index in 0 until 8) {
            // Indices fill the grid row by row: index 5 gives row 1 and column 1, so in the
            // example above its cell starts at left + 252 and top + 305.
            val row = index / columns
            val col = index % columns
            val l = left + col * (imageWidth + gap)
            val t = top + row * (imageHeight + gap)
            val r = l + imageWidth
            val b = t + imageHeight
            parent.imageViews.getOrNull(index)?.layout(l, t, r, b)
        }
    }

    /**
     * Gives the first view exactly the bounds passed in, whatever its measured size, and does not
     * use the gap. Other views are not placed by this call.
     */
    private fun layoutFullBounds(parentObj: Any?, leftObj: Any?, topObj: Any?, rightObj: Any?, bottomObj: Any?, gapObj: Any?) {
        val parent = parentObj as DynamicPhotoLayout
        val left = leftObj as Int
        val top = topObj as Int
        val right = rightObj as Int
        val bottom = bottomObj as Int
        val gap = gapObj as Int?

        parent.imageViews.firstOrNull()?.let { imageView ->
            imageView.layout(left, top, right, bottom)
        }
    }

    /**
     * Centres the first view inside the bounds at its measured size, and returns early when the
     * list is empty. measuredWidth and measuredHeight must already be set: a view that was never
     * measured reports zero and collapses to a point at the centre.
     */
    private fun centerSingleView(parentObj: Any?, leftObj: Any?, topObj: Any?, rightObj: Any?, bottomObj: Any?, gapObj: Any?) {
        val parent = parentObj as DynamicPhotoLayout
        val left = leftObj as Int
        val top = topObj as Int
        val right = rightObj as Int
        val bottom = bottomObj as Int
        val gap = gapObj as Int?

        val imageView = parent.imageViews.firstOrNull() ?: return

        val width = imageView.measuredWidth
        val height = imageView.measuredHeight

        // Center the view within the available space
        val centerX = (right - left - width) / 2
        // Integer division rounds toward zero, so an odd leftover pixel goes below or to the right
        // of the view. An area 1001 tall and a view 600 tall give centerY 200, placing the view at
        // 200-800 and leaving 201 below it.
        val centerY = (bottom - top - height) / 2

        val finalLeft = left + centerX
        val finalTop = top + centerY

        // Writes the chosen size and origin to the debug log before the view is placed.
        Log.d(
            "HeartLayout", "Final layout - view: ${width}x${height} at " +
                    "(${finalLeft},${finalTop})"
        )

        imageView.layout(
            finalLeft, finalTop,
            finalLeft + width, finalTop + height
        )
    }

    /**
     * Used for case 26: returns when there is no view, otherwise logs and then places the first
     * view at its measured size so that its centre matches the centre of the bounds.
     */
    private fun centerSingleViewFrame(parentObj: Any?, leftObj: Any?, topObj: Any?, rightObj: Any?, bottomObj: Any?, gapObj: Any?) {
        val parent = parentObj as DynamicPhotoLayout
        val left = leftObj as Int
        val top = topObj as Int
        val right = rightObj as Int
        val bottom = bottomObj as Int
        val gap = gapObj as Int?
        val imageView = parent.imageViews.firstOrNull() ?: return

        // Use the actual measured dimensions of the image view
        val width = imageView.measuredWidth
        val height = imageView.measuredHeight

        // Center the view within the available space
        val centerX = (right - left - width) / 2
        // A view larger than the area gets a negative offset: a 1200-wide view in a 1000-wide area
        // yields centerX -100 and spans -100 to 1100 relative to left.
        val centerY = (bottom - top - height) / 2

        val finalLeft = left + centerX
        val finalTop = top + centerY

        Log.d(
            "HeartLayout", "Final layout - view: ${width}x${height} at " +
                    "(${finalLeft},${finalTop})"
        )

        imageView.layout(
            finalLeft, finalTop,
            finalLeft + width, finalTop + height
        )
    }

    /**
     * Stretches the first view across the full width, keeps its measured height and centres it
     * vertically; the gap is not used.
     */
    private fun layoutVerticallyCentered(parentObj: Any?, leftObj: Any?, topObj: Any?, rightObj: Any?, bottomObj: Any?, gapObj: Any?) {
        val parent = parentObj as DynamicPhotoLayout
        val left = leftObj as Int
        val top = topObj as Int
        val right = rightObj as Int
        val bottom = bottomObj as Int
        val gap = gapObj as Int?
        val imageView = parent.imageViews.firstOrNull() ?: return

        // Use the actual measured height of the image view
        val height = imageView.measuredHeight

        // For top 100, bottom 1100 and a view 400 tall, layoutTop is (1000 - 400) / 2 + 100 = 400,
        // so the view spans 400-800.
        val layoutTop = (bottom - top - height) / 2 + top

        imageView.layout(left, layoutTop, right, layoutTop + height)
    }

    /**
     * Pins the first view to the bottom edge at full width and its measured height, and returns
     * when the list is empty.
     */
    private fun layoutBottomAligned(parentObj: Any?, leftObj: Any?, topObj: Any?, rightObj: Any?, bottomObj: Any?, gapObj: Any?) {
        val parent = parentObj as DynamicPhotoLayout
        val left = leftObj as Int
        val top = topObj as Int
        val right = rightObj as Int
        val bottom = bottomObj as Int
        val gap = gapObj as Int?

        val imageView = parent.imageViews.firstOrNull() ?: return

        // Use the actual measured height of the image view
        val height = imageView.measuredHeight

        // Align the view to the bottom
        val finalTop = bottom - height

        // finalTop is bottom minus the measured height, so a view taller than the area starts
        // above top, and a measured height of zero gives a zero-height view at bottom.
        imageView.layout(left, finalTop, right, bottom)
    }

}
