package layer

import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import component.LayerComponent

/** Adds [component] to the canvas with its top-left corner at ([left], [top]). */
class AddComponentTask(
    private val view: LogoView,
    private val component: LayerComponent,
    private val left: Int,
    private val top: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        component.matrix.setTranslate(left.toFloat(), top.toFloat())
        view.addComponent(component)
    }
}
