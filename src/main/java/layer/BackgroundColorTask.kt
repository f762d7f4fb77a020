package layer

import background.BackgroundSpec
import collage.LogoBackgroundType
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView

/** Makes the canvas background the [color] at [alpha] 0..255 ([kind] 0 is the only form). */
class BackgroundColorTask(
    private val color: Int,
    private val alpha: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val view: LogoView,
) : Runnable {
    override fun run() {
        val background = view.backgroundComponent ?: return
        background.setBackgroundSpec(BackgroundSpec(color = color, alpha = alpha, type = LogoBackgroundType.COLOR))
        view.invalidate()
    }
}
