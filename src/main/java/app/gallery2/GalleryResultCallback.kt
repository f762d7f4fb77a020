package app.gallery2

import android.app.Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import g.a_2
import g.b_2

class GalleryResultCallback(
    val activity: GalleryReskin2Activity,
    val index: Int
) : b_2<a_2> {
    /**
     * Only RESULT_OK reloads, using whatever type is selected at that moment; other results keep
     * the current list.
     */
    override fun a(result: a_2) {
        if (result.a == Activity.RESULT_OK) {
            activity.viewModel.refreshPicturesByType(activity.selectedType)
        }
    }
}
