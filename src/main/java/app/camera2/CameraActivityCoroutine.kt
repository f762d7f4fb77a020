/*
 * Runs one of several camera-screen jobs chosen by an integer kind. Kind 0 opens the photo detail
 * screen when collage items exist and the gallery otherwise. Kinds 1 and 2 collect the view
 * model's category and selected-filter flows into a FilterListCollector of the matching kind. Any
 * other kind runs kinds 1 and 2 side by side.
 */
package app.camera2

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraActivityCoroutine(
    val activity: CameraActivityReskin2,
    val kind: Int
) {

    /**
     * Kinds 1 and 2 suspend until their flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val intent = if (activity.collageItems.isNotEmpty()) {
                    // The collage items are copied into a new ArrayList because
                    // putParcelableArrayListExtra takes that type.
                    val i = Intent(activity, ItemViewPhotoDetailReskin2Activity::class.java)
                        .putExtra("POSITON_DETAIL", "CAMERA")
                        .putParcelableArrayListExtra("LIST_ITEM", ArrayList(activity.collageItems))
                        .putExtra("TYPE_CAMERA_GALLERY", "TYPE_CAMERA_GALLERY")
                    i
                } else {
                    Intent(activity, GalleryReskin2Activity::class.java)
                        .putExtra("TYPE_CAMERA_GALLERY", "TYPE_CAMERA_GALLERY")
                        .putExtra("FROM_CAMERA", true)
                }
                // startActivity is moved onto the main dispatcher, since invoke may be called from
                // any dispatcher.
                withContext(Dispatchers.Main) {
                    activity.startActivity(intent)
                }
            }
            1 -> activity.collageViewModel.categories
                .collect(FilterListCollector(activity, 0))
            2 -> activity.collageViewModel.selectedFilter
                .collect(FilterListCollector(activity, 1))
            else -> {
                // Runs both collectors unless the activity is already destroyed
                val lifecycle = activity.lifecycle
                // The state is checked only once, on entry.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // coroutineScope waits for both child collectors, and a failure in either one
                    // cancels the other.
                    coroutineScope {
                        launch { CameraActivityCoroutine(activity, 1).invoke(this) }
                        launch { CameraActivityCoroutine(activity, 2).invoke(this) }
                    }
                }
            }
        }
    }
}
