package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.common.DeleteItemAction17
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity

/** The user's answer to the system's delete consent: on OK the delete of the current item goes on. */
class ActivityResultHandler(private val activity: ItemViewPhotoDetailReskin2Activity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.getCurrentItem()?.let { DeleteItemAction17(kind, activity, it).invoke() }
        }
    }
}
