package app.collage3

import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout

/** A measurer (layout, width, height, gap) and a layouter (layout, l, t, r, b, gap) for one pattern. */
class PatternPair(
    val measurer: (DynamicPhotoLayout, Int, Int, Int) -> Unit,
    val layouter: (DynamicPhotoLayout, Int, Int, Int, Int, Int) -> Any?
)
