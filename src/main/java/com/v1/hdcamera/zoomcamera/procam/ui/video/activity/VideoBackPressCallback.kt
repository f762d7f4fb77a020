package com.v1.hdcamera.zoomcamera.procam.ui.video.activity

import android.util.Log
import androidx.activity.OnBackPressedCallback

class VideoBackPressCallback(
    private val activity: VideoReskin2Activity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // While recording, the press is consumed and nothing else handles it.
        if (VideoReskin2Activity.isRecordingActive) {
            Log.w("CameraUI", "Back press ignored while recording")
            return
        }
        // Disable this callback so the dispatcher falls back to the default back handling
        isEnabled = false
        // Re-dispatching lets the default handling act on this same press. The callback stays
        // disabled afterwards.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
