package action

import collage.ImageLayerComponent
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import component.LayerComponent
import model.LayerAlpha

/**
 * Canvas actions; [kind]: 1 set the selected layer's opacity (target: the activity, data a
 * LayerAlpha), 6 replace the layers with the list [data], 8 report the layers [data] as changed,
 * 9 add the image layer [data] under the other layers.
 */
class LogoViewActions(private val kind: Int, private val target: Any, private val data: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            1 -> {
                val view = (target as PhotoEditReskin2Activity).binding.logoView
                view.selectedComponent?.opacity = (data as LayerAlpha).alpha
                view.invalidate()
            }
            6 -> (target as LogoView).apply {
                saveHistory()
                components.clear()
                components.addAll(data as List<LayerComponent>)
                (components.firstOrNull() as? collage.BackgroundComponent)?.let { setBackgroundComponent(it) }
                invalidate()
            }
            8 -> (target as LogoView).apply {
                componentListener?.onComponentsChanged((data as List<LayerComponent>).filter { it !is collage.BackgroundComponent })
                invalidate()
            }
            else -> (target as LogoView).apply {
                saveHistory()
                val layer = data as ImageLayerComponent
                components.add(if (backgroundComponent != null) 1 else 0, layer)
                if (width > 0) layer.placeCentered(width, height, 1f)
                invalidate()
            }
        }
    }
}
