package app.collage3

import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout

/** Posted layout refresh: kind 8 redraws after a border drag, others re-run measure and layout. */
class PhotoLayoutRunnable(private val layout: DynamicPhotoLayout, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 8) layout.invalidate() else layout.refreshLayout()
    }
}
