package com.v1.hdcamera.zoomcamera.procam.camera

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.common.BitmapUtils
import com.v1.hdcamera.zoomcamera.procam.touchWhereShown
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** The host's part: a SurfaceView whose holder has a surface (Robolectric's has none), valid once the window made it. */
@Implements(SurfaceView::class)
class ValidSurfaceShadow : ShadowSurfaceView() {
    var created = false
    private val validHolder = object : FakeSurfaceHolder() {
        // Native graphics make no surface of a bare SurfaceTexture; an ImageReader's surface is valid in both modes.
        private val validSurface = ImageReader.newInstance(1080, 1920, PixelFormat.RGBA_8888, 2).surface
        private val notYet = Surface(SurfaceTexture(0)).apply { release() }
        override fun getSurface() = if (created) validSurface else notYet
        override fun getSurfaceFrame() = Rect(0, 0, 1080, 1920)
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = validHolder

    override fun getFakeSurfaceHolder(): FakeSurfaceHolder = validHolder
}

/** Device set-up shared by the camera tests: network, permissions and a back camera. */
object CameraHost {
    /** The HAL format behind JPEG in a stream configuration. */
    private const val BLOB = 0x21

    val app: Application get() = RuntimeEnvironment.getApplication()

    fun setUp() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(BLOB, Size(4000, 3000)).addOutputSize(BLOB, Size(1920, 1080))
                .addOutputSize(Size(1440, 1080)).addOutputSize(Size(1920, 1080)).addOutputSize(Size(1080, 1080)).build())
        }
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", characteristics)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles until [done] holds (the camera answers on its own threads). */
    fun waitFor(done: () -> Boolean) {
        repeat(400) { idle(); if (done()) return; Thread.sleep(20) }
        assertTrue("timed out", done())
    }

    /** A tap as the app takes it: online and past the 500 ms gates. */
    fun tap(view: View) {
        Thread.sleep(510)
        BitmapUtils.lastClickTime = 0L
        view.performClick()
        idle()
    }

    /** A finger on [view] where it shows (DOWN and UP through the window), at [fx] of its width. */
    fun touch(view: View, fx: Float = 0.5f) {
        Thread.sleep(510)
        touchWhereShown(view, fx)
        idle()
    }

    /** The preview surface appears, as the window would report it. */
    fun surfaceReady(view: SurfaceView) = (shadowOf(view) as ValidSurfaceShadow).run {
        created = true
        fakeSurfaceHolder.emitSurfaceChanged(0, 1080, 1920)
    }
}
