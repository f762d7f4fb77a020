package base

import android.graphics.Bitmap
import collage.TextComponent
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import style.CanvasState

/**
 * Photo-edit follow-ups; [kind]: 2 applies the text style [data] to the selected text layer,
 * 3 takes the merged photo [data] as the current one once it is the background.
 */
class SwitchAction(private val kind: Int, private val activity: PhotoEditReskin2Activity, private val data: Any?) :
    Runnable, (Any?) -> Unit {
    override fun run() = invoke(null)

    override fun invoke(p1: Any?) {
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
