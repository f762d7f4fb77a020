/*
 * Drives VideoReskin2Activity the way the camera screen's switch button opens it, with a
 * SCREENSHOT_BG extra. The tests check preview start, recording, panels, leaving the screen, and a
 * lifecycle with the camera permission denied. video() builds the activity, reports the preview
 * surface ready, and waits until the manager says the preview has started. isRecordingActive is a
 * static flag shared across tests, so tearDown clears it along with Koin. Saved recordings are
 * checked by querying the Room database that Koin provides.
 */
package com.v1.hdcamera.zoomcamera.procam.camera

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CaptureRequest
import android.view.View
import androidx.room.util.performSuspending
import app.camera.settings.ResolutionPreset
import ch.TypedCameraQuery
import com.v1.hdcamera.zoomcamera.procam.camera.CameraHost.app
import com.v1.hdcamera.zoomcamera.procam.camera.CameraHost.tap
import com.v1.hdcamera.zoomcamera.procam.camera.CameraHost.touch
import com.v1.hdcamera.zoomcamera.procam.camera.CameraHost.waitFor
import com.v1.hdcamera.zoomcamera.procam.data.database.CameraRoomDatabase
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import dh.GalleryItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Only the surface shadow is installed here, so capture requests are not recorded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ValidSurfaceShadow::class])
class VideoFlowTest {
    @Before
    fun setUp() = CameraHost.setUp()

    @After
    fun tearDown() {
        // Cleared after each test, because the flag lives on the class and would make the next
        // test's back presses be ignored.
        VideoReskin2Activity.isRecordingActive = false
        stopKoin()
    }

    /** The video screen as the camera's switch button opens it, with its preview running. */
    private fun video(): VideoReskin2Activity {
        val intent = Intent(app, VideoReskin2Activity::class.java).putExtra("SCREENSHOT_BG", byteArrayOf())
        val activity = Robolectric.buildActivity(VideoReskin2Activity::class.java, intent).setup().get()
        CameraHost.surfaceReady(activity.binding.cameraPreview)
        waitFor { activity.baseVideoManagerReskin2.isPreviewStarted }
        return activity
    }

    private fun prefs() = app.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)

    @Test
    fun previewStartsOnTheBackCameraWithTheStartDefaults() {
        val manager = video().baseVideoManagerReskin2
        assertTrue(manager.camera.isCameraReady())
        assertEquals("0", manager.camera.cameraId)
        // On start the screen stores AMP 28 and turns manual exposure on.
        assertEquals(28, prefs().getInt("VALUE_AMP", 0))
        assertTrue(manager.camera.manualExposureState.enabled)
    }

    @Test
    fun recordPauseAndStopSavesAVideoRow() {
        val activity = video()
        val bar = activity.binding.bottomBar
        // Recording starts asynchronously. The recording layout in the top bar becomes visible
        // once it has begun.
        tap(bar.btnRecord)
        waitFor { activity.binding.topBar.layoutRecording.visibility == View.VISIBLE }
        tap(bar.btnPause)
        assertTrue(activity.baseVideoManagerReskin2.isPaused)
        tap(bar.btnStop)
        waitFor { !VideoReskin2Activity.isRecordingActive }
        val db = GlobalContext.get().get<CameraRoomDatabase>()
        // Polls the database until the query returns exactly one VIDEO row. The suspending query
        // runs inside runBlocking on each poll.
        waitFor { runBlocking { performSuspending(db, true, false, TypedCameraQuery("VIDEO", 1)) as List<*> }.size == 1 }
        val row = runBlocking { performSuspending(db, true, false, TypedCameraQuery("VIDEO", 1)) as List<*> }.single() as GalleryItem
        // The row points at an .mp4 file, and the capture controls are shown again after stopping.
        assertTrue(row.imgUrl.endsWith(".mp4"))
        assertEquals(View.VISIBLE, bar.layoutCapture.visibility)
    }

    @Test
    fun panelsDriveTheCameraAndAreStored() {
        val activity = video()
        val camera = activity.baseVideoManagerReskin2.camera
        tap(activity.binding.bottomBar.tabWb)
        assertEquals(View.VISIBLE, activity.binding.wbPresets.root.visibility)
        tap(activity.binding.wbPresets.tvDaylight)
        assertEquals(CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT, camera.whiteBalanceState.value)
        tap(activity.binding.topBar.btnFlash)
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, camera.previewRequestBuilder!!.get(CaptureRequest.FLASH_MODE))
        tap(activity.binding.topBar.imgRes)
        tap(activity.binding.topBar.btn720p)
        // Choosing 720p stores resolution index 0.
        assertEquals(ResolutionPreset.RES_720P, camera.sceneState.preset)
        assertEquals(0, prefs().getInt("VALUE_RESOLUTION", -1))
        shadowOf(activity.binding.zoomPanel.sbZoom).onSeekBarChangeListener.onProgressChanged(activity.binding.zoomPanel.sbZoom, 100, true)
        assertEquals(100f, camera.zoomState.zoom, 0f)
        // Zoom 100 scales the preview view by 12.5, that is 100 divided by the maximum digital
        // zoom of 8 that CameraHost sets.
        assertEquals(12.5f, activity.binding.cameraPreview.scaleX, 0f)
        assertEquals("100x", activity.binding.bottomBar.tabZoom.text)
        tap(activity.binding.topBar.btnGrid)
        tap(activity.binding.grid.rvRatios.getChildAt(1).requireViewById(com.v1.hdcamera.zoomcamera.procam.R.id.cvCategoryFilter))
        assertEquals(1, prefs().getInt("VALUE_GRID", 0))
        shadowOf(activity.binding.luminere.sbLuminiere).onSeekBarChangeListener.onProgressChanged(activity.binding.luminere.sbLuminiere, 40, true)
        // Brightness progress 40 becomes window brightness 0.4.
        assertEquals(0.4f, activity.window.attributes.screenBrightness, 0f)
        tap(activity.binding.topBar.btnSwitch)
        // Switching lens stores facing 0 and waits until the camera is ready again. The flash
        // button is then disabled.
        waitFor { prefs().getInt("VALUE_CAMERA_FACING", 1) == 0 && camera.isCameraReady() }
        assertFalse(activity.binding.topBar.btnFlash.isEnabled)
    }

    @Test
    fun closeReturnsToTheCameraButBackIsIgnoredWhileRecording() {
        val activity = video()
        // With the flag set, a back press leaves the activity open. Once the flag is cleared, the
        // mode switch button finishes it.
        VideoReskin2Activity.isRecordingActive = true
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        VideoReskin2Activity.isRecordingActive = false
        tap(activity.binding.bottomBar.btnSwitchMode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exposureSliderReachesTheRepeatingRequest() {
        val activity = video()
        touch(activity.binding.topBar.btnExposure)
        val bar = activity.binding.exposure.seekbarExposure
        // progress 5 of -20..20 sits at 25/40 of the track
        touch(bar, (bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.625f) / bar.width)
        // The touched position is stored as exposure 5 and reaches the preview request unchanged.
        assertEquals(5, prefs().getInt("VALUE_EXPOSURE", 0))
        assertEquals(5, activity.baseVideoManagerReskin2.camera.previewRequestBuilder!!.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION))
    }

    @Test
    fun leavingTheScreenWhileCameraPermissionIsDeniedDoesNotCrash() {
        // Denies CAMERA after setUp granted it, so the screen opens without camera access.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA)
        val intent = Intent(app, VideoReskin2Activity::class.java).putExtra("SCREENSHOT_BG", byteArrayOf())
        val controller = Robolectric.buildActivity(VideoReskin2Activity::class.java, intent).setup()
        // Pausing and stopping without a camera must not throw, and the activity is left
        // unfinished.
        controller.pause().stop()
        assertFalse(controller.get().isFinishing)
    }
}
