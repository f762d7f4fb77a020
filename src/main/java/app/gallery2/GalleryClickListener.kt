/*
 * Handles every gallery screen callback in one class, using the index given at construction to
 * choose the behavior. Indexes 0 to 4 are view clicks: back, open favorites, image mode, video
 * mode and go to camera. Any other index treats the argument as the list of gallery items to
 * display, such as from a LiveData observer.
 */
package app.gallery2

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import banner.BannerTaskRunnable
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.favorite.FavoriteReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import dh.GalleryItem
import n7.EventTracker
import of.ViewUtils

/**
 * A separate instance is created for each index; the same activity is shared by all of them.
 */
class GalleryClickListener(
    private val activity: GalleryReskin2Activity,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // The argument type depends on the index, and a wrong pairing fails at the cast with
        // ClassCastException.
        when (index) {
            0 -> {
                arg as View
                activity.finish()
            }

            1 -> {
                arg as View
                EventTracker.track(activity, "gallery_favourite_click")
                Log.d("EventTracking", "gallery_favourite_click")
                val intent = Intent(activity, FavoriteReskin2Activity::class.java)
                // Favorites opens through the activity's result launcher so that the activity can
                // reload the list when the favorites screen returns RESULT_OK.
                activity.favoriteLauncherReskin2.launch(intent)
            }

            2 -> {
                arg as View
                activity.updateMode("IMAGE")
            }

            3 -> {
                arg as View
                activity.updateMode("VIDEO")
            }

            4 -> {
                arg as View
                EventTracker.track(activity, "gallery_go_camera_click")
                Log.d("EventTracking", "gallery_go_camera_click")
                // When the gallery was opened from the camera, it returns to that camera screen
                // with RESULT_OK instead of starting a new one.
                if (activity.fromCamera) {
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                } else {
                    val cameraIntent = Intent(activity, CameraActivityReskin2::class.java).apply {
                        // CLEAR_TOP removes any activities above an existing camera activity in
                        // the task, so repeated trips do not stack camera screens.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    activity.startActivity(cameraIntent)
                    activity.finish()
                }
            }

            else -> {
                val adapter = activity.adapter
                arg as List<GalleryItem>
                // An empty list switches to the no-data view. For example, 0 items shows ctlNoData
                // and hides the RecyclerView, while 3 items does the reverse.
                if (arg.isNotEmpty()) {
                    ViewUtils.hide(activity.binding.ctlNoData)
                    ViewUtils.show(activity.binding.rcvItemGallery)
                    // The adapter gets a copy, newest first (the order the detail screen pages in),
                    // never the caller's own list instance.
                    adapter.submitList(arg.sortedWith(DescendingComparator()), BannerTaskRunnable(activity, 13))
                } else {
                    ViewUtils.show(activity.binding.ctlNoData)
                    ViewUtils.hide(activity.binding.rcvItemGallery)
                    // Submitting an empty list also clears rows that the adapter still holds from
                    // an earlier, non-empty result.
                    adapter.submitList(emptyList())
                }
            }
        }
    }
}
