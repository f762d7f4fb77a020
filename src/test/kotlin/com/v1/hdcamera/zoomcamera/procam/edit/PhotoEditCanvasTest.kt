/*
 * Renders onto the photo-edit canvas view and reads its bitmap pixels to check photo fitting,
 * sticker undo, stroke alpha and a coloured background. The canvas is created from the inflater
 * once per test instance and measured with exact 200x100 specs. Pixel coordinates in the
 * assertions therefore map straight onto that size. Native graphics mode makes the bitmaps hold
 * real drawn pixels, so getPixel returns the colours actually painted.
 */
package com.v1.hdcamera.zoomcamera.procam.edit

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.photoedit.ui.PhotoEditInflater
import background.BackgroundSpec
import collage.BackgroundComponent
import collage.LogoBackgroundType
import collage.StickerComponent
import layer.BackgroundColorTask
import layer.BitmapLayerData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditCanvasTest {
    private val context = RuntimeEnvironment.getApplication()
    private val binding = PhotoEditInflater(LayoutInflater.from(context))
    /**
     * Exact measure specs plus a layout at 0,0 give the canvas its 200x100 size without attaching
     * it to a window.
     */
    private val canvas = binding.logoView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 200, 100)
    }

    /**
     * Makes an ARGB_8888 bitmap filled with one colour, so every one of its pixels is known in
     * advance.
     */
    private fun solid(w: Int, h: Int, color: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun photoIsFittedAndStickersCanBeUndone() {
        val photo = solid(100, 100, Color.RED)
        canvas.setBackgroundComponent(BackgroundComponent(photo, context).apply {
            applySpec(BackgroundSpec(photo, type = LogoBackgroundType.IMAGE))
        })
        // A square photo on a 200x100 canvas fills the middle 100x100; the sides stay empty.
        assertEquals(Color.RED, canvas.bitmap.getPixel(100, 50))
        assertEquals(0, canvas.bitmap.getPixel(10, 50))

        // A 20x20 blue sticker is expected over the canvas centre (100,50), covering the red photo
        // there. Undo removes the sticker, and the red shows through again.
        canvas.addComponent(StickerComponent().apply { setLayerData(BitmapLayerData(solid(20, 20, Color.BLUE))) })
        assertEquals(Color.BLUE, canvas.bitmap.getPixel(100, 50))
        canvas.undo()
        assertEquals(Color.RED, canvas.bitmap.getPixel(100, 50))
    }

    @Test
    fun aHalfClearStrokeStaysHalfClearAsItGoesOn() {
        // A separate 100x100 drawing surface is used for the stroke test instead of the canvas.
        val surface = component.DrawView(context).apply { layout(0, 0, 100, 100) }
        surface.setConfigDraw(draw.DrawConfig(alpha = 128))
        // The stroke starts at x=10 and moves right along y=50. Pixel (15,50) lies on its first
        // segment and is read only after three more moves. The check, with a tolerance of 8,
        // catches alpha that builds up as the stroke goes on.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_MOVE to 70f)
            .forEach { (action, x) -> surface.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0)) }
        assertEquals(128f, Color.alpha(surface.drawing()!!.getPixel(15, 50)).toFloat(), 8f)
    }

    @Test
    fun colourBackgroundKeepsItsAlpha() {
        canvas.setBackgroundComponent(BackgroundComponent(solid(10, 10, Color.RED), context))
        // A green colour with alpha 128 is applied to the background component, and the pixel at
        // (5,5) is expected to keep that alpha.
        BackgroundColorTask(Color.GREEN, 128, 0, canvas).run()
        assertEquals(128, Color.alpha(canvas.bitmap.getPixel(5, 5)))
    }
}
