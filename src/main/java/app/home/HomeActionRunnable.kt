package app.home

import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity

/** Runs once a new recent-photo list is applied: the row goes back to its newest photo. */
class HomeActionRunnable(private val activity: HomeReskin2Activity, private val kind: Int) : Runnable {
    override fun run() {
        activity.binding.rvHome.scrollToPosition(0)
    }
}
