/*
 * Cases 0 and 1 both refresh the activity's date text, and any other caseIndex hides its status
 * view.
 */
package app.gallery2

import app.util.ViewUtils
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity

internal class PhotoDetailStatusRunnable(private val activity: ItemViewPhotoDetailReskin2Activity, private val caseIndex: Int) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> activity.updateDateText()
            1 -> activity.updateDateText()
            else -> ViewUtils.hideView(activity.binding.tvStatus)
        }
    }
}
