/*
 * Checks four engine rules without opening a camera screen: picking a preview size from the back
 * camera that CameraHost registers, filling collage slots on a measured overlay, countdown ticks
 * on the main looper, and how a chosen filter preset is stored in shared preferences. Each test
 * builds its own objects. Only the preview-size test needs CameraHost.setUp, because it reads
 * camera "0" from the CameraManager. Time moves by idling Robolectric's main looper, not by real
 * waits.
 */
package com.v1.hdcamera.zoomcamera.procam.camera

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.util.Size
import android.view.View
import app.camera.settings.AspectRatio
import app.camera.settings.CollageLayoutConfig
import app.camera.settings.CollageType
import app.camera.settings.CountdownController
import app.camera.settings.RatioManager
import app.camera2.FilterViewModel
import app.camera2.model.FilterCategory
import app.util.PreferenceHelper
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FocusOverlayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Rules of the camera engine that both camera screens use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraEngineTest {
    /**
     * A getter, so each access returns the application Robolectric built for the current test.
     */
    private val app get() = CameraHost.app

    @Test
    fun previewSizeFollowsTheRatioAndFullFallsBackToTheLargest() {
        // Registers camera "0" with preview output sizes 1440×1080, 1920×1080 and 1080×1080.
        // Without it getCameraCharacteristics finds no camera.
        CameraHost.setUp()
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics("0")
        val ratios = RatioManager(app)
        // 1:1 and 4:3 each match exactly one listed shape, 1080×1080 and 1440×1080. FULL gets
        // 1920×1080, the largest listed size by area, which is also the 16:9 pick.
        assertEquals(Size(1080, 1080), ratios.selectPreviewSize(characteristics, AspectRatio.RATIO_1_1))
        assertEquals(Size(1440, 1080), ratios.selectPreviewSize(characteristics, AspectRatio.RATIO_4_3))
        assertEquals(Size(1920, 1080), ratios.selectPreviewSize(characteristics, AspectRatio.RATIO_16_9))
        assertEquals(Size(1920, 1080), ratios.selectPreviewSize(characteristics, AspectRatio.FULL))
    }

    @Test
    fun collageShotsFillTheSlotsInOrderUntilTheLayoutIsFull() {
        // Measured and laid out at 400×600 so slot sizes come from a real view size. GRID_2_2 then
        // gives each slot half of each side, 200×300.
        val overlay = FocusOverlayView(app).apply { measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)); layout(0, 0, 400, 600) }
        overlay.setLayout(CollageLayoutConfig().layouts[CollageType.GRID_2_2]!!)
        val shot = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // Three of the four slots are filled, so one is still free and nextSlotSize still reports
        // 200×300.
        repeat(3) { overlay.fillNextSlot(shot) }
        assertEquals(Size(200, 300), overlay.nextSlotSize)
        overlay.fillNextSlot(shot)
        // With all four slots filled there is no next slot, reported as null. resetSlots below
        // empties them, so the first slot is offered again.
        assertNull(overlay.nextSlotSize)
        overlay.resetSlots()
        assertEquals(Size(200, 300), overlay.nextSlotSize)
    }

    @Test
    fun countdownTicksWholeSecondsAndRunsTheCaptureOnce() {
        val countdown = CountdownController()
        val ticks = mutableListOf<Any?>()
        var captures = 0
        // A 4000 ms delay is expected to tick 3, 2 and 1 as Long values and then call the capture
        // lambda exactly once.
        CountdownController.schedule(4000L, countdown, { t: Any? -> ticks.add(t) }, { captures++ })
        // Advances the main looper's clock by four seconds, so every tick and the capture posted
        // within that span run. Afterwards the countdown's timer is cleared to null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf(3L, 2L, 1L), ticks)
        assertEquals(1, captures)
        assertNull(countdown.timer)
    }

    @Test
    fun theChosenFilterIsStoredAsItsMatrixAndClearedByNone() {
        @Suppress("UNCHECKED_CAST")
        val categories = FilterViewModel()._categories.value as List<FilterCategory>
        assertEquals(listOf("Popular", "Adventure", "Blue Shadow", "Retro"), categories.map { it.name })
        // The second option of the first category has a colour matrix. Saving the first option's
        // matrix afterwards is expected to remove the stored key altogether.
        val preset = categories[0].options[1]
        PreferenceHelper.saveColorFilter(app, preset.colorMatrix)
        val prefs = app.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
        // The matrix is stored as its float array joined by commas, so splitting and parsing gives
        // back the same values in the same order.
        assertEquals(preset.colorMatrix!!.array.toList(), prefs.getString("VALUE_COLOR_FILTER", null)!!.split(",").map { it.toFloat() })
        PreferenceHelper.saveColorFilter(app, categories[0].options[0].colorMatrix)
        assertNull(prefs.getString("VALUE_COLOR_FILTER", null))
    }
}
