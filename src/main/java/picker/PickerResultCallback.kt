package picker

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.v1.hdcamera.zoomcamera.procam.ui.favorite.FavoriteReskin2Activity

/** Result of the detail screen opened from the favourites: RESULT_OK reloads the selected tab. */
class PickerResultCallback(private val activity: FavoriteReskin2Activity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) activity.viewModel.loadPicturesByType(activity.selectedType)
    }
}
