package base

import android.graphics.Bitmap
import collage.ImageLayerComponent
import collage.TextComponent
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import layer.BitmapLayerData
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import style.CanvasState

/**
 * Photo-edit follow-ups; [kind]: 2 applies the text style [data] to the selected text layer,
 * 3 takes the merged photo [data] as the current one once it is the background. On the collage
 * screen: 13 sets the selected image layer's data, 14 the selected text layer's style.
 */
class SwitchAction(private val kind: Int, private val host: Any, private val data: Any?) :
    Runnable, (Any?) -> Unit {
    private val activity get() = host as PhotoEditReskin2Activity

    override fun run() = invoke(null)

    override fun invoke(p1: Any?) {
        if (host is CollageMakerReskin2Activity) {
            if (kind == 13) (host.selectedComponent as? ImageLayerComponent)?.updateImageData(data as BitmapLayerData)
            else (host.selectedComponent as? TextComponent)?.applyStyle(data as CanvasState)
            return
        }
        when (kind) {
            2 -> (activity.binding.logoView.selectedComponent as? TextComponent)?.applyStyle(data as CanvasState)
            else -> {
                activity.currentBitmap = data as Bitmap
                activity.dismissDialog()
            }
        }
        activity.binding.logoView.invalidate()
    }
}
