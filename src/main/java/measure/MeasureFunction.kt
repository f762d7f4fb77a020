package measure

import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout

/** Measures the cells of a collage: (layout, width, height, gap). */
interface MeasureFunction : (DynamicPhotoLayout, Int, Int, Int) -> Unit
