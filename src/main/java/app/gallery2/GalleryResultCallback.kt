/*
 * Reloads the gallery list for the activity's currently selected type when a launched screen
 * returns RESULT_OK; any other result code leaves the list as it is.
 */
package app.gallery2

import android.app.Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class GalleryResultCallback(
    val activity: GalleryReskin2Activity,
    val index: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.refreshPicturesByType(activity.selectedType)
        }
    }
}
