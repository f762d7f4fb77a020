/*
 * Runs a deferred step for the video screen chosen by an integer action: 0 switches the camera
 * with VideoReskinTask 2 and 3 as its two callbacks, and any other value hides the blur overlay
 * and shows the top and bottom bars again.
 */
package app.camera3

import android.view.View
import app.utils.show
import com.v1.hdcamera.zoomcamera.procam.ui.video.activity.VideoReskin2Activity

class VideoReskinRunnable(
    private val activity: VideoReskin2Activity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                with(VideoReskin2Activity) {

                    activity.baseVideoManagerReskin2.switchCamera(
                        activity.binding.surfaceView.holder,activity.binding.surfaceView, VideoReskinTask(activity, 2), VideoReskinTask(activity, 3)
                    )


                }
            }

            else -> {
                with(VideoReskin2Activity) {
                    body@

                        activity.binding.blurOverlay.visibility = View.GONE
                    activity.binding.layoutTop.root.show()
                    activity.binding.layoutBottom.root.show()
                }
            }
        }
    }
}
