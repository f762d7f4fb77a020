/*
 * Drives CameraActivityReskin2 end to end under Robolectric. Each test opens the screen through
 * camera(), which builds the activity, reports the preview surface ready through
 * ValidSurfaceShadow, and waits until the camera manager is ready. Taps and touches go through
 * CameraHost, which sleeps past the app's 500 ms gates before acting and idles the main looper
 * afterwards. Captures never complete on their own: CaptureShadow records the last request, and a
 * test that needs a photo queues a JpegImage in pendingImages and calls onCaptureCompleted itself.
 * Results are read back from views, the preview request builder, shared preferences and files on
 * disk.
 */
package com.v1.hdcamera.zoomcamera.procam.camera

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CaptureRequest
import android.view.View
import app.camera.BaseCameraManager
import app.camera.CapturePhotoWriter
import app.camera.CollagePhotoProcessor
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.camera.DispatchedAction
import app.camera.settings.FocusMode
import app.camera.settings.CameraMode
import com.v1.hdcamera.zoomcamera.procam.camera.CameraHost.app
import com.v1.hdcamera.zoomcamera.procam.camera.CameraHost.tap
import com.v1.hdcamera.zoomcamera.procam.camera.CameraHost.touch
import com.v1.hdcamera.zoomcamera.procam.camera.CameraHost.waitFor
import com.v1.hdcamera.zoomcamera.procam.ui.camera.*
import app.camera2.timerValue
import app.wrappers.verticalGyro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Jobs of the camera screen, opened as Home opens it (no extras). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ValidSurfaceShadow::class, CaptureShadow::class], qualifiers = "w411dp-h891dp-xxhdpi")
class CameraFlowTest {
    /**
     * Before each test, network, camera and audio permissions and back camera "0" are set up.
     * After each test Koin is stopped, so the next test's application can start it again.
     */
    @Before fun setUp() = CameraHost.setUp()
    @After fun tearDown() = stopKoin()

    /**
     * The preferences file the app writes to. The settings asserted below are read from it by key.
     */
    private fun prefs() = app.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)

    /**
     * Order matters here. The surface is reported only after setup() has built the views. waitFor
     * then keeps idling the main looper, because the camera answers on its own threads.
     */
    private fun camera(): CameraActivityReskin2 {
        val activity = Robolectric.buildActivity(CameraActivityReskin2::class.java, Intent(app, CameraActivityReskin2::class.java)).setup().get()
        CameraHost.surfaceReady(activity.binding.surfaceView)
        waitFor { activity.cameraManagerReskin2.isCameraReady() }
        return activity
    }

    @Test
    fun previewStartsAndPanelsWork() {
        val a = camera()
        val m = a.cameraManagerReskin2
        // A freshly opened screen shows the Full ratio.
        assertEquals("Full", a.binding.topBar.tvRatio.text)
        tap(a.binding.topBar.ivFlash)
        // The flash button writes torch mode straight into the preview request builder.
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, m.previewRequestBuilder!!.get(CaptureRequest.FLASH_MODE))
        tap(a.binding.bottomControls.tvWhiteBalance)
        assertEquals(View.VISIBLE, a.binding.whiteBalancePanel.root.visibility)
        // The first item of the white-balance panel selects daylight AWB.
        tap(a.binding.whiteBalancePanel.firstItem)
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT, m.whiteBalanceState.value)
        tap(a.binding.bottomControls.tvZoom)
        // The seek bar's listener is called directly with progress 100, and the zoom label shows
        // that progress as "100x".
        shadowOf(a.binding.zoomPanel.sbZoom).onSeekBarChangeListener.onProgressChanged(a.binding.zoomPanel.sbZoom, 100, true)
        assertEquals("100x", a.binding.bottomControls.tvZoom.text)
        tap(a.binding.topBar.ivMore)
        tap(a.binding.morePanel.btnFocus)
        assertEquals(View.VISIBLE, a.binding.focusPanel.root.visibility)
        // The focus panel's second item selects MACRO.
        tap(a.binding.focusPanel.secondItem)
        assertEquals(FocusMode.MACRO, m.focusState.state)
        tap(a.binding.topBar.ivMore)
        tap(a.binding.morePanel.btnGrid)
        // The grid list fills asynchronously, so the test waits for all ten rows. It then taps the
        // cvCategoryFilter card inside the second row, which stores grid index 1 and selects
        // THREE_BY_THREE.
        waitFor { a.binding.gridPanel.rvItems.childCount == 10 }
        tap(a.binding.gridPanel.rvItems.getChildAt(1).requireViewById(com.v1.hdcamera.zoomcamera.procam.R.id.cvCategoryFilter))
        assertEquals(1, prefs().getInt("VALUE_GRID", 0))
        assertEquals(grid.GridMode.THREE_BY_THREE, m.gridState.style)
        tap(a.binding.topBar.tvRatio)
        // The ratio panel's third item stores ratio index 1.
        tap(a.binding.ratioPanel.thirdItem)
        assertEquals(1, prefs().getInt("VALUE_RATIO", -1))
        // The test ends only once the camera reports ready again after the ratio change.
        waitFor { m.isCameraReady() }
    }

    @Test
    fun timerCountsDownThenCaptures() {
        val a = camera()
        tap(a.binding.topBar.ivTimer)
        assertEquals(View.VISIBLE, a.binding.timerPanel.root.visibility)
        // The timer panel's second item is the 3-second mode.
        tap(a.binding.timerPanel.secondItem)
        assertEquals(CameraMode.SEC_3, a.cameraManagerReskin2.shutterState.timerMode)
        // btnCollage is the shutter in these tests. With a timer set, it starts a countdown
        // instead of capturing at once.
        tap(a.binding.bottomControls.btnCollage)
        CameraHost.idle()
        // 100 ms of looper time is enough for the first tick to show "3".
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("3", a.binding.timerValue.text)
        // Closing the timer cancels the countdown and clears its timer to null.
        tap(a.binding.bottomControls.ivTimerClose)
        assertNull(a.cameraManagerReskin2.shutterState.timer)
        CaptureShadow.last = null
        tap(a.binding.bottomControls.btnCollage)
        // Four seconds of looper time covers the whole 3-second countdown, after which a capture
        // request reaches CaptureShadow.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitFor { CaptureShadow.last != null }
    }

    @Test
    fun switchLensAndVideoAndClose() {
        val a = camera()
        // This button switches the lens. The test polls until the stored facing reads 0; the 1
        // passed to getInt is only the fallback for an absent key.
        tap(a.binding.bottomControls.btnFilter)
        waitFor { prefs().getInt("VALUE_CAMERA_FACING", 1) == 0 }
        tap(a.binding.bottomControls.btnSwitch)
        // Advancing 600 ms lets the video screen start. It must carry a non-empty SCREENSHOT_BG
        // byte array.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val video = shadowOf(a).nextStartedActivity
        assertEquals("com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity", video.component!!.className)
        assertTrue(video.getByteArrayExtra("SCREENSHOT_BG")!!.isNotEmpty())
        tap(a.binding.topBar.ivClose)
        assertTrue(a.isFinishing)
    }

    @Test
    fun takePhotoSavesAnImageRowAndShowsTheThumbnail() {
        val a = camera()
        // Cleared first, so waitFor below sees only the request made by this shutter tap.
        CaptureShadow.last = null
        tap(a.binding.bottomControls.btnCollage)
        waitFor { CaptureShadow.last != null }
        val out = java.io.ByteArrayOutputStream()
        android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
        val m = a.cameraManagerReskin2
        // An 8×6 JPEG is queued in pendingImages before the completion fires, because the
        // completed capture carries no image of its own.
        m.pendingImages.add(JpegImage(out.toByteArray()))
        val (request, callback) = CaptureShadow.last!!
        // Completes the recorded capture by hand with an empty TotalCaptureResult, since
        // CaptureShadow never calls back.
        callback!!.onCaptureCompleted(m.captureSession!!, request, org.robolectric.shadows.TotalCaptureResultBuilder.newBuilder().build())
        waitFor { a.collageItems.size == 1 }
        val item = a.collageItems[0]
        assertEquals("IMAGE", item.type)
        assertTrue(java.io.File(item.imgUrl).exists())
        // A thumbnail card stroke of 1 is expected once a photo has been saved.
        assertEquals(1, a.binding.bottomControls.card.strokeWidth)
        // EXIF orientation "1" is the normal orientation, so the saved file carries no extra
        // rotation.
        assertEquals("1", androidx.exifinterface.media.ExifInterface(item.imgUrl).getAttribute(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION))
    }

    @Test
    fun collageOfTwoShotsIsComposedAndSaved() {
        val a = camera()
        tap(a.binding.topBar.ivMore)
        tap(a.binding.morePanel.btnCollage)
        // The mode list holds seven layouts. The second has two slots, as the size of slotBitmaps
        // shows.
        waitFor { a.binding.modePanel.rvItems.childCount == 7 }
        tap(a.binding.modePanel.rvItems.getChildAt(1))
        assertEquals(2, a.binding.collageOverlay.slotBitmaps.size)
        val m = a.cameraManagerReskin2
        // Each of the two shots goes through the same capture-and-complete steps as a single
        // photo.
        repeat(2) { shot ->
            CaptureShadow.last = null
            tap(a.binding.bottomControls.btnCollage)
            waitFor { CaptureShadow.last != null }
            val out = java.io.ByteArrayOutputStream()
            android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
            m.pendingImages.add(JpegImage(out.toByteArray()))
            val (request, callback) = CaptureShadow.last!!
            callback!!.onCaptureCompleted(m.captureSession!!, request, org.robolectric.shadows.TotalCaptureResultBuilder.newBuilder().build())
            // After the first shot, the test waits until slot 0 holds a bitmap, so the second shot
            // lands in the next slot.
            if (shot == 0) waitFor { a.binding.collageOverlay.slotBitmaps[0] != null }
        }
        // Filling the last slot composes one collage item and then empties every slot.
        waitFor { a.collageItems.size == 1 }
        assertTrue(a.binding.collageOverlay.slotBitmaps.all { it == null })
    }

    @Test
    fun collageShotWhoseFrameNeverArrivesReportsNull() {
        val a = camera()
        val m = a.cameraManagerReskin2
        val delivered = mutableListOf<android.graphics.Bitmap?>()
        CaptureShadow.last = null
        // Runs the processor on an IO coroutine without queuing any image, so only the capture
        // completion ever arrives.
        a.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) { CollagePhotoProcessor(m) { delivered.add(it) }.process() }
        waitFor { CaptureShadow.last != null }
        val (request, callback) = CaptureShadow.last!!
        callback!!.onCaptureCompleted(m.captureSession!!, request, org.robolectric.shadows.TotalCaptureResultBuilder.newBuilder().build())
        // Six seconds of looper time lets the missing frame be given up on. The processor must
        // then deliver exactly one null.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        waitFor { delivered == listOf<android.graphics.Bitmap?>(null) }
    }

    @Test
    fun twoCollagesComposedInOneSecondKeepTwoFiles() {
        val a = camera()
        tap(a.binding.topBar.ivMore)
        tap(a.binding.morePanel.btnCollage)
        waitFor { a.binding.modePanel.rvItems.childCount == 7 }
        tap(a.binding.modePanel.rvItems.getChildAt(1))
        val overlay = a.binding.collageOverlay
        val shot = android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888)
        repeat(2) {
            // Fills both slots by hand, then runs the compose action directly at the overlay's
            // size. This is done twice in quick succession, resetting the slots in between.
            repeat(2) { overlay.fillNextSlot(shot) }
            DispatchedAction(a.cameraManagerReskin2, android.util.Size(overlay.width, overlay.height), androidx.lifecycle.l1(14, a, null), 0).invoke()
            overlay.resetSlots()
        }
        waitFor { a.collageItems.size == 2 }
        // Two distinct paths that both exist show the second collage did not overwrite the first
        // within the same second.
        assertEquals(2, a.collageItems.map { it.imgUrl }.distinct().count { java.io.File(it).exists() })
    }

    @Test
    fun twoPhotosWrittenInOneSecondKeepTwoFiles() {
        val a = camera()
        val out = java.io.ByteArrayOutputStream()
        android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
        // The capture result is built directly from a JPEG and an empty TotalCaptureResult,
        // without going through the session.
        val result = BaseCameraManager.Companion.CombinedCaptureResult(JpegImage(out.toByteArray()), org.robolectric.shadows.TotalCaptureResultBuilder.newBuilder().build(), 0, 256)
        // Writing the same result twice in a row must give two different files that both exist.
        val first = CapturePhotoWriter(result, a.cameraManagerReskin2).invoke()
        val second = CapturePhotoWriter(result, a.cameraManagerReskin2).invoke()
        assertTrue(first != second && first.exists() && second.exists())
    }

    @Test
    fun chosenFocusModeReachesThePreviewRequest() {
        val a = camera()
        tap(a.binding.topBar.ivMore)
        tap(a.binding.morePanel.btnFocus)
        tap(a.binding.focusPanel.secondItem)
        // MACRO chosen in the focus panel reaches the preview request as CONTROL_AF_MODE_MACRO.
        assertEquals(CaptureRequest.CONTROL_AF_MODE_MACRO, a.cameraManagerReskin2.previewRequestBuilder!!.get(CaptureRequest.CONTROL_AF_MODE))
    }

    /**
     * Calls the bar's listener directly with fromUser true, skipping touch handling.
     */
    private fun seek(bar: android.widget.SeekBar, value: Int) = shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, value, true)

    @Test
    fun presetTintsThePreviewAndIsStored() {
        val a = camera()
        tap(a.binding.topBar.ivEffect)
        // Waits for the four categories. Tapping the second loads its presets, whose first entry
        // is adventure_none.
        waitFor { a.binding.effectPanel.rvEffects.childCount == 4 }
        tap(a.binding.effectPanel.rvEffects.getChildAt(1))
        waitFor { a.getPresetAdapter().currentList.firstOrNull()?.name == "adventure_none" && a.binding.effectPanel.rvPresets.childCount > 1 }
        // Index 1 is the first preset after that none entry.
        val preset = a.getPresetAdapter().currentList[1]
        tap(a.binding.effectPanel.rvPresets.getChildAt(1))
        // The chosen preset's matrix goes to the camera manager for the preview. Its url and its
        // matrix are both stored.
        assertEquals(preset.colorMatrix, a.cameraManagerReskin2.colorMatrix)
        assertEquals(preset.url, prefs().getString("VALUE_SELECT_FILTER", null))
        assertTrue(prefs().getString("VALUE_COLOR_FILTER", null) != null)
    }

    @Test
    fun ampExposureAndBrightnessReachTheCameraAndWindow() {
        val a = camera()
        val m = a.cameraManagerReskin2
        tap(a.binding.bottomControls.tvAmp)
        // AMP progress 50 is expected to set sensor sensitivity 1650 on the preview request.
        seek(a.binding.ampPanel.sbAmp as android.widget.SeekBar, 50)
        assertEquals(1650, m.previewRequestBuilder!!.get(CaptureRequest.SENSOR_SENSITIVITY))
        // Exposure progress 5 reaches the preview request unchanged as compensation 5.
        seek(a.binding.exposurePanel.sbExposure, 5)
        assertEquals(5, m.previewRequestBuilder!!.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION))
        seek(a.binding.brightnessPanel.sbBrightness, 40)
        // Brightness progress 40 becomes window brightness 0.4, that is 40 / 100.
        assertEquals(0.4f, a.window.attributes.screenBrightness, 0f)
    }

    @Test
    fun tapOnThePreviewFocusesThere() {
        val a = camera()
        CaptureShadow.last = null
        // A touch at a quarter of the overlay's width, on its left side.
        touch(a.binding.collageOverlay, 0.25f)
        // Waits for the request that starts an autofocus trigger, since that request carries the
        // AF region.
        waitFor { CaptureShadow.last?.first?.get(CaptureRequest.CONTROL_AF_TRIGGER) == CaptureRequest.CONTROL_AF_TRIGGER_START }
        val regions = CaptureShadow.last!!.first.get(CaptureRequest.CONTROL_AF_REGIONS)!!
        assertEquals(1, regions.size)
        // The back sensor (4000×3000) is turned 90°: the preview's left part is the array's lower part.
        assertTrue(regions[0].rect.toString(), regions[0].rect.centerY() > 1500 && regions[0].rect.left > 0)
    }

    @Test
    fun levelLinesShowWhenTheDeviceTilts() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager
        val sensor = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ROTATION_VECTOR)
        // Registered before camera(), so the rotation-vector sensor already exists when the screen
        // starts.
        shadowOf(sensors).addSensor(sensor)
        val a = camera()
        // A half-angle of 2.5°. The quaternion (0, sin h, 0, cos h) is a 5° rotation about the y
        // axis, which the screen reports as a yaw of -5.
        val half = Math.toRadians(2.5)
        shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
            .setSensor(sensor).setValues(floatArrayOf(0f, Math.sin(half).toFloat(), 0f, Math.cos(half).toFloat())).build())
        // 300 ms of looper time lets the screen handle the event and update the level line.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(-5f, a.currentYaw, 0.01f)
        // At a 5° tilt the vertical level line is fully opaque.
        assertEquals(1f, a.binding.verticalGyro.lineView.alpha, 0f)
    }

    @Test
    fun resolutionSheetStoresTheSizeAndReopensTheCamera() {
        val a = camera()
        tap(a.binding.topBar.ivMore)
        // A touch rather than performClick, so the sheet opens through the window's event path.
        touch(a.binding.morePanel.btnResolution)
        val sheet = a.supportFragmentManager.findFragmentByTag("BottomSheetResolution")!!
        val list = sheet.requireView().requireViewById<androidx.recyclerview.widget.RecyclerView>(com.v1.hdcamera.zoomcamera.procam.R.id.rvResolution)
        // The two rows match the two JPEG sizes CameraHost registers, 4000×3000 and 1920×1080.
        waitFor { list.childCount == 2 }
        touch(list.getChildAt(0))
        // Choosing the first row stores width 4000. The camera must then be ready again with an
        // ImageReader 4000 wide.
        assertEquals(4000, prefs().getInt("VALUE_RESOLUTION_PHOTO_width", 0))
        waitFor { a.cameraManagerReskin2.imageReader?.width == 4000 && a.cameraManagerReskin2.isCameraReady() }
    }

    @Test
    fun openResolutionSheetSurvivesTheActivityBeingRecreated() {
        // Keeps the controller, not the activity, because recreate() replaces the instance that
        // get() returns.
        val controller = Robolectric.buildActivity(CameraActivityReskin2::class.java, Intent(app, CameraActivityReskin2::class.java)).setup()
        CameraHost.surfaceReady(controller.get().binding.surfaceView)
        waitFor { controller.get().cameraManagerReskin2.isCameraReady() }
        tap(controller.get().binding.topBar.ivMore)
        touch(controller.get().binding.morePanel.btnResolution)
        controller.recreate()
        // The sheet is looked up by tag in the recreated activity's fragment manager.
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("BottomSheetResolution") != null)
    }

    @Test
    fun albumOpensTheGalleryWhileNoPhotoIsTaken() {
        val a = camera()
        tap(a.binding.bottomControls.btnGallery)
        // The gallery starts asynchronously, so the test polls until a started activity is queued.
        // That activity must carry FROM_CAMERA true.
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("FROM_CAMERA", false))
    }

    @Test
    fun shutterTouchedInFullRatioTakesAPhoto() {
        val a = camera()
        assertEquals("Full", a.binding.topBar.tvRatio.text)
        touch(a.binding.bottomControls.btnCollage)
        // isCapturing turning true shows the touch in the Full ratio reached a capture.
        waitFor { a.cameraManagerReskin2.isCapturing }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tapOnThePreviewThenDrawingTheWindowDoesNotThrow() {
        val a = camera()
        touch(a.binding.collageOverlay)
        waitFor { a.binding.collageOverlay.locked }
        val root = a.window.decorView
        // Draws the whole window into a bitmap with native graphics. The test passes as long as no
        // exception is thrown.
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun ratioButtonOpensTheRatioPanel() {
        val a = camera()
        touch(a.binding.topBar.tvRatio)
        assertEquals(View.VISIBLE, a.binding.ratioPanel.root.visibility)
        touch(a.binding.ratioPanel.thirdItem)
        assertEquals(1, prefs().getInt("VALUE_RATIO", -1))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun singlePhotoIsSavedWithTheChosenFilter() {
        val a = camera()
        tap(a.binding.topBar.ivEffect)
        waitFor { a.binding.effectPanel.rvPresets.childCount > 1 }
        // The preset's 4×5 colour matrix in row order: output channel c uses entries c*5 through
        // c*5+4.
        val m = a.getPresetAdapter().currentList[1].colorMatrix!!.array
        tap(a.binding.effectPanel.rvPresets.getChildAt(1))
        CaptureShadow.last = null
        touch(a.binding.bottomControls.btnCollage)
        waitFor { CaptureShadow.last != null }
        val out = java.io.ByteArrayOutputStream()
        // A uniform colour (64, 128, 192) saved at quality 100 keeps the JPEG error small.
        android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.rgb(64, 128, 192)) }
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out)
        a.cameraManagerReskin2.pendingImages.add(JpegImage(out.toByteArray()))
        val (request, callback) = CaptureShadow.last!!
        callback!!.onCaptureCompleted(a.cameraManagerReskin2.captureSession!!, request, org.robolectric.shadows.TotalCaptureResultBuilder.newBuilder().build())
        waitFor { a.collageItems.size == 1 }
        // The centre pixel of the 8×6 saved image.
        val saved = android.graphics.BitmapFactory.decodeFile(a.collageItems[0].imgUrl).getPixel(4, 3)
        val rgb = listOf(android.graphics.Color.red(saved), android.graphics.Color.green(saved), android.graphics.Color.blue(saved))
        (0..2).forEach { c ->
            val expected = (m[c * 5] * 64 + m[c * 5 + 1] * 128 + m[c * 5 + 2] * 192 + m[c * 5 + 3] * 255 + m[c * 5 + 4]).coerceIn(0f, 255f)
            // Each channel is m[c*5]*64 + m[c*5+1]*128 + m[c*5+2]*192 + m[c*5+3]*255 + m[c*5+4],
            // clamped to 0..255, with a tolerance of 6 for JPEG rounding. With an identity matrix,
            // red would be 1*64 = 64.
            assertEquals(expected, rgb[c].toFloat(), 6f)
        }
    }
}
