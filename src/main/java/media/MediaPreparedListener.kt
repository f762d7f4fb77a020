package media

import android.media.MediaPlayer
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.PhotoDetailReskin2Activity

/** Once the video is ready: its length goes to the duration label and the seek bar's range. */
class MediaPreparedListener(private val activity: PhotoDetailReskin2Activity, private val kind: Int) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        activity.binding.durationText.text = PhotoDetailReskin2Activity.formatDuration(player.duration)
        activity.binding.videoSeekBar.max = player.duration
    }
}
