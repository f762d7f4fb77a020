// An R8-merged lambda class filed under this SDK package; [kind] picks the body.
package com.vungle.ads.internal.network

import android.content.Intent
import android.graphics.Bitmap
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity
import java.io.ByteArrayOutputStream

/** Kind 23: the camera switches to the video screen, passing its screenshot as SCREENSHOT_BG. */
class e_2(private val kind: Int, private val target: Any?, private val payload: Any?) : Runnable {
    override fun run() {
        // Kind 8: runs the task, then lets the serial executor start its next one.
        if (kind == 8) {
            try { (target as Runnable).run() } finally { (payload as app.camera.coroutine.SerialExecutor).scheduleNext() }
            return
        }
        val activity = target as CameraActivityReskin2
        val bytes = ByteArrayOutputStream().also { (payload as Bitmap).compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
        activity.startActivity(Intent(activity, VideoReskin2Activity::class.java).putExtra("SCREENSHOT_BG", bytes))
    }
}
