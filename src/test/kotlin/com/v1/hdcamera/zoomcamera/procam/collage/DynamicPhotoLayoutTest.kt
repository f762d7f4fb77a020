/*
 * Exercises DynamicPhotoLayout, the view that places photos into cells by photo count and
 * PatternKind, scales its height to an aspect ratio, and renders itself with getImageBitmap. Each
 * test builds a layout through the layout helper, which loads solid-colour photos (red first, blue
 * after), sets a kind, and measures and lays it out at 900×900. Cells are then read back as view
 * bounds. Later tests go on to frame rescaling, the long-press-then-tap swap, and the selection
 * outline that heart and star cells draw.
 */
package com.v1.hdcamera.zoomcamera.procam.collage

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.pattern.PatternKind
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DynamicPhotoLayoutTest {
    /**
     * Each photo is 40×40 and filled with one colour, so a single pixel is enough to tell which
     * photo a cell shows.
     */
    private fun photo(color: Int) = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /**
     * The kind is set after loadPhotos and before measure, so the cells are placed for that kind
     * at the exact 900×900 spec.
     */
    private fun layout(count: Int, type: PatternKind = PatternKind.A) =
        DynamicPhotoLayout(RuntimeEnvironment.getApplication()).apply {
            // Photo 0 is red and every other photo is blue. The swap test uses this to tell photos
            // apart in the rendered output.
            loadPhotos(List(count) { photo(if (it == 0) Color.RED else Color.BLUE) }, count)
            setCollageType(type)
            measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
            layout(0, 0, measuredWidth, measuredHeight)
        }

    /**
     * Each cell's bounds are copied into a Rect in layout coordinates, so whole patterns can be
     * compared with equals.
     */
    private fun cells(l: DynamicPhotoLayout) = l.imageViews.map { Rect(it.left, it.top, it.right, it.bottom) }

    @Test
    fun patternFollowsPhotoCountAndKind() {
        // With 3 photos and kind A, the 900 height splits into three full-width strips of 300.
        assertEquals(listOf(Rect(0, 0, 900, 300), Rect(0, 300, 900, 600), Rect(0, 600, 900, 900)), cells(layout(3)))
        // 4 photos, kind G: columns of 1, 1 and 2 cells
        assertEquals(listOf(Rect(0, 0, 300, 900), Rect(300, 0, 600, 900), Rect(600, 0, 900, 450), Rect(600, 450, 900, 900)),
            cells(layout(4, PatternKind.G)))
        // past 25 photos only 25 cells are made
        assertEquals(25, layout(30).getCurrentImageCount())
    }

    @Test
    fun everyCountAndKindPlacesEachPhotoInsideTheCollage() {
        // Every pair of photo count (1 to 25) and PatternKind is checked. A pair is flagged if any
        // cell is empty or reaches outside 900×900, and the assertion prints the flagged pairs.
        val bad = (1..25).flatMap { count -> PatternKind.values().map { count to it } }.filter { (count, kind) ->
            cells(layout(count, kind)).any { it.isEmpty || !Rect(0, 0, 900, 900).contains(it) }
        }
        assertEquals(emptyList<Pair<Int, PatternKind>>(), bad)
    }

    @Test
    fun aspectRatioShrinksTheCollage() {
        val l = layout(1)
        // A ratio of 16/9 means width over height.
        l.setAspectRatio(16f / 9)
        l.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        // 900 / (16/9) = 506.25, which truncates to a height of 506.
        assertEquals(900 to 506, l.measuredWidth to l.measuredHeight)
    }

    @Test
    fun frameStillCoversTheCollageAfterTheRatioChanges() {
        val l = layout(1)
        l.setAspectRatio(16f / 9)
        l.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        l.layout(0, 0, l.measuredWidth, l.measuredHeight)
        // The frame bitmap is set while the collage is 900×506.
        l.firstBitmap = photo(Color.GREEN)
        l.setAspectRatio(1f)
        l.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        // After the ratio goes back to 1, the collage is 900×900 again.
        l.layout(0, 0, l.measuredWidth, l.measuredHeight)
        // y = 850 lies below the old height of 506, so this pixel is green only if the frame was
        // redrawn for the new size.
        assertEquals(Color.GREEN, l.getImageBitmap().getPixel(450, 850))
    }

    @Test
    fun longPressThenTapSwapsPhotosAndRenders() {
        val l = layout(2)
        // With 2 photos, a holds the red photo and b the blue one.
        val (a, b) = l.imageViews
        val first = a.drawable
        // A long press on a and then a plain tap on b is expected to swap their photos.
        touch(a, long = true)
        touch(b, long = false)
        assertSame(first, b.drawable)
        val out = l.getImageBitmap()
        // The red photo is expected where b is drawn in the rendered collage, 5 px inside its
        // corner.
        assertEquals(Color.RED, out.getPixel(b.left + 5, b.top + 5))
    }

    /**
     * Draws the view into a bitmap of its own size and reports whether any pixel has exactly the
     * app's primary colour, which the tests treat as the selection outline.
     */
    private fun showsSelection(v: ImageView): Boolean {
        val out = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }
        val pixels = IntArray(out.width * out.height).also { out.getPixels(it, 0, out.width, 0, 0, out.width, out.height) }
        return pixels.any { it == RuntimeEnvironment.getApplication().getColor(com.v1.hdcamera.zoomcamera.procam.R.color.primary) }
    }

    @Test
    fun aSelectedHeartCellShowsItsOutline() {
        // With 4 photos and kind J, cell 0 is expected to be a HeartShapeView; the test checks its
        // type as well as the outline.
        val heart = layout(4, PatternKind.J).imageViews[0].apply { isSelected = true }
        assertEquals(true, heart is shape.HeartShapeView && showsSelection(heart))
    }

    @Test
    fun aSelectedStarShowsItsOutline() {
        // A star view is laid out to 300×300 by hand because it is not inside a parent layout.
        val star = shape.StarShapeView(RuntimeEnvironment.getApplication()).apply {
            setImageBitmap(photo(Color.RED)); isSelected = true; layout(0, 0, 300, 300)
        }
        assertEquals(true, showsSelection(star))
    }

    /**
     * Sends DOWN and UP at (5, 5) in view coordinates. For a long press, the main looper is
     * advanced by 1000 ms between the two events, so a pending long-press callback runs before UP
     * arrives.
     */
    private fun touch(v: ImageView, long: Boolean) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        if (long) org.robolectric.shadows.ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
    }
}
