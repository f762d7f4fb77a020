package callback

import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import support.UnitValue

/** Places the cells of a collage inside (left, top, right, bottom) with a gap. */
interface LayoutAction : (DynamicPhotoLayout, Int, Int, Int, Int, Int) -> Any? {
    fun layoutImages(layout: DynamicPhotoLayout, left: Int, top: Int, right: Int, bottom: Int, space: Int): UnitValue

    override fun invoke(layout: DynamicPhotoLayout, left: Int, top: Int, right: Int, bottom: Int, space: Int): Any? =
        layoutImages(layout, left, top, right, bottom, space)
}
