package collage

import app.pattern.PatternKind
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import items.RatioItem

/**
 * Applies the collage view model's state to the collage; [kind]: 20 layout type, 21 border size,
 * 22 spacing, 23 corner radius, 24 border colour, 25 ratio, 26 photo count (relayout).
 */
class CollageObserverHandler(private val activity: CollageMakerReskin2Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val layout = activity.binding.dynamicPhotoLayout
        when (kind) {
            20 -> (value as? PatternKind)?.let { layout.setCollageType(it) }
            21 -> (value as? Int)?.let { layout.borderSize = it }
            22 -> (value as? Int)?.let { layout.spacing = it }
            23 -> (value as? Int)?.let { layout.cornerRadius = it }
            24 -> (value as? Int)?.let { layout.itemBorderColor = it }
            25 -> (value as? RatioItem)?.let { layout.setAspectRatio(it.ratio) }
        }
        if (kind != 20 && kind != 25) layout.refreshLayout()
    }
}
