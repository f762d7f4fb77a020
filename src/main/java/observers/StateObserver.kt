package observers

import androidx.lifecycle.Observer
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity

/** Collage state observer; [kind] 1: the rotation (degrees) of the selected cell. */
class StateObserver(private val activity: CollageMakerReskin2Activity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1 && value is Number) activity.binding.dynamicPhotoLayout.selectedImageView?.rotation = value.toFloat()
    }
}
