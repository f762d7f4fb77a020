/*
 * Supplies the two pieces camera tests use to complete captures by hand. A session shadow records
 * each capture request and its callback instead of running it, and a fixed 8×6 JPEG Image is built
 * from given bytes. A test clears CaptureShadow.last, triggers a capture, waits for last to be
 * set, then calls the callback itself.
 */
package com.v1.hdcamera.zoomcamera.procam.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.os.Handler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import java.nio.ByteBuffer

/** The host's part: keeps the last capture so the test can complete it (Robolectric's never calls back). */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
class CaptureShadow : ShadowCameraCaptureSessionImpl() {
    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        // Only the latest request is kept, so an earlier one not yet completed is overwritten.
        last = Pair(request, callback)
        return 1
    }

    /**
     * Lives in the companion, so tests can read it without a session instance. Tests reset it to
     * null before each capture.
     */
    companion object { var last: Pair<CaptureRequest, CameraCaptureSession.CaptureCallback?>? = null }
}

/** A JPEG frame as the ImageReader would hand it over. */
class JpegImage(private val bytes: ByteArray) : Image() {
    override fun getFormat() = 256
    /**
     * The fixed 8×6 size matches the bitmaps the tests compress into these bytes.
     */
    override fun getWidth() = 8
    override fun getHeight() = 6
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        // The single plane's buffer wraps the given bytes as they are.
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    })
    override fun close() {}
}
