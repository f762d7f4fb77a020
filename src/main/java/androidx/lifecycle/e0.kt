package androidx.lifecycle

import android.view.View
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.PhotoDetailReskin2Activity

/** Hides the single-item detail screen's play button while the video plays. */
class e0(private val activity: PhotoDetailReskin2Activity, private val kind: Int) : Runnable {
    override fun run() {
        if (activity.binding.videoView.isPlaying) activity.binding.playButton.visibility = View.GONE
    }
}
