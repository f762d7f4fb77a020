package views

import android.view.View
import com.v1.hdcamera.zoomcamera.procam.ui.crop.CropImageReskin2Activity

/** Lazy view lists of a screen; kind 6: the crop screen's ratio tabs. */
class ViewListProvider(private val activity: CropImageReskin2Activity, private val kind: Int) : () -> List<View> {
    override fun invoke(): List<View> = with(activity.binding) {
        listOf(fit, free, square, rectVertical, rectHorizontal, tiktok, instagram, facebook, x)
    }
}
