/*
 * Checks that CropImageView, once given a fixed 1:1 ratio, crops the largest centred square out of
 * a wider image. The view is measured and laid out at 400×400 before the bitmap is set, so the
 * frame is computed against real bounds. A CropRequest then starts the crop, and the callback
 * stores the result for the size check.
 */
package com.v1.hdcamera.zoomcamera.procam.collage

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.v1.hdcamera.zoomcamera.procam.custom_view.crop.CropImageView
import crop.CropCallback
import crop.CropRequest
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
class CropImageViewTest {
    @Test
    fun ratioFrameCropsTheCentredSquare() {
        val view = CropImageView(RuntimeEnvironment.getApplication())
        // The view is measured and laid out before the bitmap goes in, because the frame is placed
        // inside laid-out bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        // The bitmap is 200×100, so a 1:1 frame can be at most 100 on each side.
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        view.setInitialFrameScale(0f) // out of range: whole frame
        view.setCustomRatio(1, 1, 200)
        var crop: Bitmap? = null
        // The test reads crop right after start returns, so it relies on onBitmapCropped running
        // before start returns.
        CropRequest(view, Uri.EMPTY).start(object : CropCallback {
            override fun onBitmapCropped(croppedBitmap: Bitmap) { crop = croppedBitmap }
        })
        // For a 200×100 image, the largest 1:1 frame is 100×100.
        assertEquals(100 to 100, crop!!.width to crop!!.height)
    }
}
