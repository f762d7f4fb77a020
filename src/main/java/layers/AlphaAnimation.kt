package layers

import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import layer.BackgroundColorTask

/** Re-applies the colour background [color] at [alpha] after a layout change. */
class AlphaAnimation(private val color: Int, private val alpha: Int, private val kind: Int, private val view: LogoView) : Runnable {
    override fun run() = BackgroundColorTask(color, alpha, kind, view).run()
}
