/*
 * Runs one of several fixed reactions on the photo-detail activity, chosen by caseIndex at
 * construction. invoke returns the new BaseDialog for case 0 and Unit for every other case.
 */
package app.gallery2

import android.app.Activity
import app.dialog.BaseDialog
import app.function.Action0
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity

internal class PhotoDetailStateAction(private val activity: ItemViewPhotoDetailReskin2Activity, private val caseIndex: Int) : Action0 {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // Only builds the dialog; the caller decides when to show it
                val builder = BaseDialog(activity)
                return builder
            }
            1 -> {
                activity.showHint(activity.getString(R.string.delete_success))
                // Reports a successful delete, hands RESULT_OK back to the caller and closes the
                // screen.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            2 -> {
                // The isShowing guard keeps repeated calls from showing the loading dialog again;
                // case 3 dismisses it.
                if (!activity.loadingDialog.isShowing) activity.loadingDialog.show()
            }
            3 -> {
                if (activity.loadingDialog.isShowing) activity.loadingDialog.dismiss()
                activity.showHint(activity.getString(R.string.downloaded_successfully))
            }
            else -> {
                if (!activity.loadingDialog.isShowing) activity.loadingDialog.show()
            }
        }
        return Unit
    }
}
