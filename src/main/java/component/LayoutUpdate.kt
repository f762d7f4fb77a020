package component

import android.view.View
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout

/** Adds [layer] to [host] with its top-left at ([x], [y]): kind 1 a collage DynamicPhotoLayout, else a photo-edit LogoView. */
class LayoutUpdate(
    private val host: View,
    private val layer: LayerComponent,
    private val x: Float,
    private val y: Float,
    private val kind: Int
) : () -> Unit, Runnable {
    override fun invoke() {
        layer.matrix.postTranslate(x, y)
        if (kind == 1) (host as DynamicPhotoLayout).addComponent(layer) else (host as LogoView).addComponent(layer)
    }

    override fun run() = invoke()
}
