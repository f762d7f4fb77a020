/*
 * Measures the child image views of a DynamicPhotoLayout for one of many collage arrangements,
 * chosen once by the constructor's variant. Each call to invoke takes the space it is given,
 * subtracts the gaps between cells, and splits what is left by integer division into row heights
 * and column widths. Every affected view then gets an EXACTLY measure spec on both axes, so
 * children cannot choose their own size. Views are addressed by their index in layout.imageViews,
 * and many branches use getOrNull, so a list shorter than the arrangement leaves those cells
 * unmeasured. Only sizes are set here: no view is positioned, and nothing is kept between calls
 * apart from the fixed variant.
 */
package app.collage

import android.util.Log
import android.view.View
import app.collage.view.PathMaskImageView
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import util.LayoutMath
import measure.MeasureFunction

/**
 * One instance measures one arrangement, since variant is a constructor val that never changes.
 * The class supplies the invoke that MeasureFunction declares, so it can be passed anywhere such a
 * function is expected. Variant values 0 to 28 have their own branches, and every other value
 * falls through to the else branch.
 */
class CollageMeasurer(val variant : Int) :MeasureFunction {
    /**
     * width and height are the area shared by all cells, and gap is the pixel spacing between
     * neighbouring cells. Sizes come from integer division, which truncates, so the cells and gaps
     * can fall a few pixels short of the full area. The worked numbers below all use width 1000,
     * height 1200 and gap 10.
     */
    override fun invoke(
        layout: DynamicPhotoLayout,
        width: Int,
        height: Int,
        gap: Int
    ) {
        // Branches 0 and 7 use the same arithmetic, as do 2 and 9, 24, 25, 27 and 28, and also 26
        // and else. Changing one of these branches does not change its twin.
        when (variant) {
            0 -> {
                // Four equal heights with three gaps between them: (1200 - 3*10) / 4 = 292, so
                // each view is measured at 1000 x 292.
                val sideIndex = (height - 3 * gap) / 4
                // The loop covers the whole list, not just four views, so a fifth view would also
                // get a quarter of the height. An empty list measures nothing.
                for (imageView in layout.imageViews) {
                    imageView.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(sideIndex, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            1 -> {
                // Heights are split into thirds with two gaps: (1200 - 20) / 3 = 393. A two-column
                // width is (1000 - 10) / 2 = 495.
                val rowHeight = (height - 2 * gap) / 3
                val twoColumnWidth = (width - gap) / 2
                // View 0 gets the full width at a third of the height, 1000 x 393, and is skipped
                // if the list is empty.
                layout.imageViews.getOrNull(0)
                    ?.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                // Views 1 and 2 each get half the width less one gap, 495 x 393, so the two views
                // plus the gap fill 1000 pixels exactly.
                for (i in 1..2) {
                    layout.imageViews.getOrNull(i)
                        ?.measure(
                            View.MeasureSpec.makeMeasureSpec(twoColumnWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                        )
                }
                // View 3 is full width again at the same third height. This branch measures four
                // views using only three row heights, and any views past index 3 are left
                // unmeasured.
                layout.imageViews.getOrNull(3)
                    ?.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
            }
            // A two-by-two split: (1000 - 10) / 2 = 495 wide and (1200 - 10) / 2 = 595 tall,
            // applied to every view in the list.
            2 -> {
                val imageWidth = (width - gap) / 2
                val imageHeight = (height - gap) / 2
                for (imageView in layout.imageViews) {
                    imageView.measure(
                        View.MeasureSpec.makeMeasureSpec(imageWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(imageHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // Three row heights of 393 again. Views 0 and 1 are full width, and views 2 and 3
            // share a width of 495.
            3 -> {
                val viewHeight = (height - 2 * gap) / 3
                val bottomWidth = (width - gap) / 2
                // getOrNull returns null for an index past the end, and the safe call then skips
                // measure, so a short list causes no exception.
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY)
                )
                layout.imageViews.getOrNull(1)?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY)
                )
                layout.imageViews.getOrNull(2)?.measure(
                    View.MeasureSpec.makeMeasureSpec(bottomWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY)
                )
                layout.imageViews.getOrNull(3)?.measure(
                    View.MeasureSpec.makeMeasureSpec(bottomWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY)
                )
            }
            // Four columns at full height: (1000 - 3*10) / 4 = 970 / 4 = 242 after truncation, so
            // each view is 242 x 1200. This leaves 2 pixels of the width unused.
            4 -> {
                val viewWidth = (width - 3 * gap) / 4
                for (imageView in layout.imageViews) {
                    imageView.measure(
                        View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            5 -> {
                // The quarter is computed as a Float and truncated by toInt: 1000 * 0.25f = 250.
                val fixedWidth = (width * 0.25f).toInt()
                // The rest of the width after two quarter columns and two gaps: 1000 - 500 - 20 =
                // 480. The sum 250 + 250 + 480 + 20 fills exactly 1000 pixels.
                val remainingWidth = width - 2 * fixedWidth - 2 * gap
                // Two stacked cells in the remaining column: (1200 - 10) / 2 = 595.
                val remainingHeight = (height - gap) / 2
                // Views 0 and 1 take the full height at the quarter width, 250 x 1200.
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
                layout.imageViews.getOrNull(1)?.measure(
                    View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
                // Views 2 and 3 share the same 480 x 595 size. Views past index 3 are left
                // unmeasured.
                for (i in 2..3) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(remainingWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(remainingHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // Three row heights of 393. Views 0 and 1 are half width, 495 x 393, and views 2 and 3
            // are full width, 1000 x 393.
            6 -> {
                val heightThird = (height - 2 * gap) / 3
                val widthHalf = (width - gap) / 2
                for (i in 0..1) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(widthHalf, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(heightThird, View.MeasureSpec.EXACTLY)
                    )
                }
                for (i in 2..3) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(heightThird, View.MeasureSpec.EXACTLY)
                    )
                }
            }
            // Same arithmetic as variant 0: each view in the list is 1000 x 292.
            7 ->{
                val viewHeight = (height - 3 * gap) / 4
                for (imageView in layout.imageViews) {
                    imageView.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            8 ->{
                // The as? cast yields null when the list is empty or when the first view is not a
                // PathMaskImageView, and in either case nothing is measured.
                val imageView = layout.imageViews.firstOrNull() as? PathMaskImageView
                // The one view takes the whole area, 1000 x 1200. Any other views in the list are
                // not measured in this branch.
                imageView?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
            }
            // Same two-by-two split as variant 2: every view is 495 x 595.
            9 ->{
                val imageWidth = (width - gap) / 2
                val imageHeight = (height - gap) / 2
                for (imageView in layout.imageViews) {
                    imageView.measure(
                        View.MeasureSpec.makeMeasureSpec(imageWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(imageHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            10 ->{
                // Both the height and the width are split into thirds with two gaps: 393 tall, and
                // (1000 - 20) / 3 = 326 wide. Three such cells plus the gaps add up to 998, which
                // leaves 2 pixels over.
                val rowHeight = (height - 2 * gap) / 3
                val oneThirdWidth = (width - 2 * gap) / 3

                // Views 0 to 2 get the third width. Views 3 and 4 below get the full width at the
                // same height.
                for (i in 0..2) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                for (i in 3..4) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            11 ->{
                // Five views. The full-width cells at indices 0 and 4 are 1000 x 393, and the
                // three cells at indices 1 to 3 are 326 x 393.
                val rowHeight = (height - 2 * gap) / 3
                val oneThirdWidth = (width - 2 * gap) / 3
                val fullWidth = width

                // Row 1: one full-width image
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(fullWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 2: 3 equal-width images
                for (i in 1..3) {
                    // Index i runs from 1 to 3, so it starts one position after the first
                    // full-width view.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 3: one full-width image
                layout.imageViews.getOrNull(4)?.measure(
                    View.MeasureSpec.makeMeasureSpec(fullWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )
            }

            12 ->{
                // Views 0 and 1 are full width, 1000 x 393, and views 2 to 4 are 326 x 393. Any
                // view past index 4 is skipped.
                val rowHeight = (height - 2 * gap) / 3
                val oneThirdWidth = (width - 2 * gap) / 3
                val fullWidth = width

                // Row 1: two full-width images
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(fullWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )
                layout.imageViews.getOrNull(1)?.measure(
                    View.MeasureSpec.makeMeasureSpec(fullWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 2: 3 equal-width images
                for (i in 2..4) {
                    // The indices start at 2 because 0 and 1 are already used by the full-width
                    // views above.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            13 ->{
                // Seven cells. Views 0 to 3 are half width, 495 x 393, and views 4 to 6 are third
                // width, 326 x 393.
                val rowHeight = (height - 2 * gap) / 3
                val halfWidth = (width - gap) / 2
                val oneThirdWidth = (width - 2 * gap) / 3

                // Row 1: 2 equal-width images
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )
                layout.imageViews.getOrNull(1)?.measure(
                    View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 2: 2 equal-width images
                for (i in 2..3) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 3: 3 equal-width images
                for (i in 4..6) {
                    // Indices 4 to 6 follow the four half-width views, so the list needs seven
                    // entries for every cell to be measured.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            14 ->{
                // Views 0 to 5 all get 326 x 393, and view 6 is full width, 1000 x 393.
                val rowHeight = (height - 2 * gap) / 3
                val oneThirdWidth = (width - 2 * gap) / 3

                // Row 1: 3 images
                for (i in 0..2) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 2: 3 images
                for (i in 3..5) {
                    // These continue from index 3, after the three cells of the first loop.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 3: 1 image full width
                layout.imageViews.getOrNull(6)?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )
            }

            15 ->{
                val rowHeight = (height - 2 * gap) / 3
                val halfWidth = (width - gap) / 2
                // The width for the four narrow cells comes from LayoutMath.columnWidth with
                // arguments gap, 3, width, 4. Variants 19, 20 and 22 make the same call.
                val oneFourthWidth = LayoutMath.columnWidth(gap, 3, width, 4)

                // Row 1: 2 equal-width images
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )
                // Views 0 and 1 are 495 x 393, and view 2 below is 1000 x 393.
                layout.imageViews.getOrNull(1)?.measure(
                    View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 2: 1 image full-width
                layout.imageViews.getOrNull(2)?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 3: 4 equal-width images
                for (i in 3..6) {
                    // Views 3 to 6 all get the columnWidth result at the third height.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneFourthWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            16 ->{
                // Views 0 to 2 are 326 x 393. Views 3 to 6 are half width, 495 x 393, and the
                // single loop treats all four alike.
                val rowHeight = (height - 2 * gap) / 3
                val oneThirdWidth = (width - 2 * gap) / 3
                val halfWidth = (width - gap) / 2

                // Row 1: 3 images
                for (i in 0..2) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 2 & 3: 4 images (2 in row 2, 2 in row 3)
                for (i in 3..6) {
                    // Because the loop runs from 3 to 6, a list of exactly seven views has every
                    // cell measured.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            17 ->{
                // Seven cells: the half-width pairs at indices 0, 1 and 5, 6 are 495 x 393, and
                // the thirds at 2 to 4 are 326 x 393.
                val rowHeight = (height - 2 * gap) / 3
                val halfWidth = (width - gap) / 2
                val oneThirdWidth = (width - 2 * gap) / 3

                // Row 1: 2 equal-width images
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )
                layout.imageViews.getOrNull(1)?.measure(
                    View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 2: 3 equal-width images
                for (i in 2..4) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 3: 2 equal-width images
                layout.imageViews.getOrNull(5)?.measure(
                    View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )
                // View 6 is the last index measured here, and later views are left as they were.
                layout.imageViews.getOrNull(6)?.measure(
                    View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )
            }

            18 ->{
                // View 0 is full width, 1000 x 393, and views 1 to 6 are all 326 x 393.
                val rowHeight = (height - 2 * gap) / 3
                val oneThirdWidth = (width - 2 * gap) / 3
                val fullWidth = width

                // Row 1: 1 image full width
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(fullWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 2 & 3: 6 images (3 per row)
                for (i in 1..6) {
                    // One loop covers six views with the same size. Which of these cells share a
                    // row is not decided by this code.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            19 ->{
                // Views 0 to 3 use the columnWidth result, view 4 is 1000 x 393, and views 5 and 6
                // are 495 x 393.
                val rowHeight = (height - 2 * gap) / 3
                val oneFourthWidth = LayoutMath.columnWidth(gap, 3, width, 4)
                val halfWidth = (width - gap) / 2

                // Row 1: 4 images
                for (i in 0..3) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneFourthWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 2: 1 full-width image
                layout.imageViews.getOrNull(4)?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 3: 2 half-width images
                for (i in 5..6) {
                    // Index 6 is the last one measured. The row height for all three groups is the
                    // same 393.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            20 ->{
                // twoThirdWidth is given the same columnWidth call as variants 15, 19 and 22, so
                // views 1 to 4 match the four-cell widths there.
                val rowHeight = (height - 2 * gap) / 3
                val twoThirdWidth = LayoutMath.columnWidth(gap,3,width,4)
                val halfWidth = (width - gap) / 2

                // Row 1: 1 full-width image
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 2: 4 images
                for (i in 1..4) {
                    // Views 1 to 4 share one width. View 0 above is 1000 x 393, and views 5 and 6
                    // below are 495 x 393.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(twoThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 3: 2 half-width images
                for (i in 5..6) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            21 ->{
                // Views 0 to 2 and 4 to 6 are 326 x 393, with view 3 full width between them in
                // index order.
                val rowHeight = (height - 2 * gap) / 3
                val oneThirdWidth = (width - 2 * gap) / 3
                val fullWidth = width

                // Row 1: 3 images
                for (i in 0..2) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 2: 1 full-width image
                layout.imageViews.getOrNull(3)?.measure(
                    View.MeasureSpec.makeMeasureSpec(fullWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 3: 3 images
                for (i in 4..6) {
                    // The second group of thirds starts at 4 because index 3 is taken by the
                    // full-width view.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            22 ->{
                // View 0 is full width, views 1 and 2 are 495 x 393, and views 3 to 6 get the
                // columnWidth result under the name oneThirdWidth.
                val rowHeight = (height - 2 * gap) / 3
                val halfWidth = (width - gap) / 2
                val oneThirdWidth = LayoutMath.columnWidth(gap,3,width,4)

                // Row 1: 1 full-width image
                layout.imageViews.getOrNull(0)?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                )

                // Row 2: 2 equal width
                for (i in 1..2) {
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(halfWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }

                // Row 3: 4 equal width
                for (i in 3..6) {
                    // These four share the width from the columnWidth call made at the top of this
                    // branch.
                    layout.imageViews.getOrNull(i)?.measure(
                        View.MeasureSpec.makeMeasureSpec(oneThirdWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rowHeight, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            23 -> {
                // Two heights, (1200 - 10) / 2 = 595, and four widths, (1000 - 30) / 4 = 242.
                // Every view in the list is measured at 242 x 595.
                val sideIndex = (height - gap) / 2
                val twoColumnWidth = (width -3* gap) / 4
                // The loop measures every view, so a list longer than eight still gets the same
                // cell size for each view.
                for (imageView in layout.imageViews) {
                    imageView.measure(
                        View.MeasureSpec.makeMeasureSpec(twoColumnWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(sideIndex, View.MeasureSpec.EXACTLY)
                    )
                }
            }

            24 -> {
                // Writes the incoming size to the debug log under the tag HeartMeasure before
                // measuring. This tag is shared with branches 25 and 27.
                Log.d("HeartMeasure", "Measuring view at ${width}x$height")
                // firstOrNull makes an empty list a no-op. Unlike branch 8, there is no type
                // check, so any view type at index 0 is measured at the full 1000 x 1200.
                val imageView = layout.imageViews.firstOrNull()
                imageView?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
            }


            25 -> {
                // Same log line and full-area measure as branch 24.
                Log.d("HeartMeasure", "Measuring view at ${width}x$height")
                val imageView = layout.imageViews.firstOrNull()
                imageView?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
            }
            26 -> {
                // The height is scaled by a Double factor and truncated: 1200 * 0.7 = 840, so the
                // first view is 1000 x 840. The gap plays no part in this branch.
                val fixedHeight = (height * 0.7).toInt()
                val imageView = layout.imageViews.firstOrNull()
                imageView?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.EXACTLY)
                )
            }

            27 -> {
                // Same log line and full-area measure as branches 24 and 25.
                Log.d("HeartMeasure", "Measuring view at ${width}x$height")
                val imageView = layout.imageViews.firstOrNull()
                imageView?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
            }

            28 -> {
                // Full-area measure of the first view, as in branch 24, but without the log line.
                val imageView = layout.imageViews.firstOrNull()
                imageView?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
            }
            else->{
                // Any variant not listed above reaches this branch and gets the branch-26 sizing:
                // the first view is full width at 70 percent of the height, so 1000 x 840, and the
                // other views are not measured.
                val fixedHeight = (height * 0.7).toInt()
                val imageView = layout.imageViews.firstOrNull()
                imageView?.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.EXACTLY)
                )
            }

        }
    }
}
