/*
 * Routes the photo detail screen's callbacks to one of thirteen handlers, chosen by the integer
 * action fixed at construction, and casts the untyped argument to the type that handler expects.
 * The edit, share, delete, more and favorite handlers work on the activity's current item and
 * return early when getCurrentItem() gives null. Button handlers first log a tracking event keyed
 * by positionDetail. The error and download handlers dismiss loadingDialog if it is showing before
 * reporting through showHint.
 */
package app.gallery2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.common.DeleteItemAction17
import app.dialog.DeleteDetailDialog
import app.popup.PopupDismissListener
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import java.io.File

/**
 * Dispatcher xử lý các click chính trên màn photo detail; `action` chọn handler sẽ chạy.
 */
class PhotoDetailClickHandler(
    private val activity: ItemViewPhotoDetailReskin2Activity,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * Any action outside 0..11, negatives included, falls through to handleGallery. A value of the
     * wrong type for the chosen action throws ClassCastException, and so does a null value,
     * because every cast is non-null.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> showDeleteFailedHint(value as String)
            1 -> handleDeleteSuccess(value as String)
            2 -> handleBack(value as View)
            3 -> handleDetailError(value as Throwable)
            4 -> handleDownloadSuccess(value as File)
            5 -> handleDownloadError(value as Throwable)
            6 -> handleClose(value as View)
            7 -> handleEdit(value as View)
            8 -> handleShare(value as View)
            9 -> handleDelete(value as View)
            10 -> handleMore(value as View)
            11 -> handleFavorite(value as View)
            else -> handleGallery(value as View)
        }
    }

    /**
     * Ignores the string it is given and shows the fixed delete-failed text.
     */
    private fun showDeleteFailedHint(@Suppress("UNUSED_PARAMETER") value: String) {
        activity.showHint(activity.getString(R.string.delete_failed))
    }

    private fun handleDeleteSuccess(message: String) {
        activity.showHint(message)
    }

    private fun handleBack(@Suppress("UNUSED_PARAMETER") value: View) {
        activity.finish()
    }

    private fun handleDetailError(error: Throwable) {
        if (activity.loadingDialog.isShowing) {
            activity.loadingDialog.dismiss()
        }
        // If the throwable has no message, toString() on the null gives the text "null", and that
        // text is what the hint shows.
        activity.showHint(error.message.toString())
    }

    private fun handleDownloadSuccess(@Suppress("UNUSED_PARAMETER") file: File) {
        if (activity.loadingDialog.isShowing) {
            activity.loadingDialog.dismiss()
        }
        activity.showHint(activity.getString(R.string.downloaded_successfully))
    }

    private fun handleDownloadError(error: Throwable) {
        if (activity.loadingDialog.isShowing) {
            activity.loadingDialog.dismiss()
        }
        activity.showHint(error.message.toString())
    }

    private fun handleClose(@Suppress("UNUSED_PARAMETER") value: View) {
        activity.finish()
    }

    private fun handleEdit(@Suppress("UNUSED_PARAMETER") value: View) {
        // A positionDetail other than CAMERA or GALLERY logs nothing, but the editor still opens.
        when (activity.positionDetail) {
            "CAMERA" -> {
                EventTracker.logEvent(activity, "camera_edit_click")
                Log.d("EventTracking", "camera_edit_click")
            }
            "GALLERY" -> {
                EventTracker.logEvent(activity, "gallery_edit_click")
                Log.d("EventTracking", "gallery_edit_click")
            }
        }

        // The editor gets the item's path under URI_FROM_HOME. With no current item, nothing
        // starts.
        activity.getCurrentItem()?.let { item ->
            val intent = Intent(activity, PhotoEditReskin2Activity::class.java)
            intent.putExtra("TYPE_FUNCTION", "Photo Edit")
            intent.putExtra("URI_FROM_HOME", item.path)
            activity.startActivity(intent)
        }
    }

    private fun handleShare(@Suppress("UNUSED_PARAMETER") value: View) {
        when (activity.positionDetail) {
            "CAMERA" -> {
                EventTracker.logEvent(activity, "camera_share_click")
                Log.d("EventTracking", "camera_share_click")
            }
            "GALLERY" -> {
                EventTracker.logEvent(activity, "gallery_share_click")
                Log.d("EventTracking", "gallery_share_click")
            }
        }

        val currentItem = activity.getCurrentItem() ?: return
        val imagePath = currentItem.path
        val imageFile = File(imagePath)

        // The existence check runs before any uri is built, so a vanished file ends with a hint
        // instead of a share attempt.
        if (!imageFile.exists()) {
            activity.showHint(activity.getString(R.string.the_file_does_not_exist))
            return
        }

        // The authority must match a FileProvider declared for the app. getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        val imageUri = FileProvider.getUriForFile(
            activity,
            "com.v1.hdcamera.zoomcamera.procam.provider",
            imageFile
        )

        val mediaType = when (currentItem.type) {
            "IMAGE" -> "image/*"
            "VIDEO" -> "video/*"
            else -> "*/*"
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = mediaType
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // The read grant lets the receiving app open the content uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // resolveActivity checks for at least one handler before launching. With none, a hint is
        // shown instead of the chooser.
        if (shareIntent.resolveActivity(activity.packageManager) != null) {
            try {
                val launcher = activity.shareLauncherReskin2
                val chooser = Intent.createChooser(
                    shareIntent,
                    activity.getString(R.string.share_success)
                )
                // The chooser goes through the activity's registered launcher. Any exception while
                // building or launching it shows share_fail.
                launcher.launch(chooser)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.showHint(activity.getString(R.string.share_fail))
            }
        } else {
            activity.showHint(activity.getString(R.string.no_app_to_share))
        }
    }

    private fun handleDelete(@Suppress("UNUSED_PARAMETER") value: View) {
        when (activity.positionDetail) {
            "CAMERA" -> {
                EventTracker.logEvent(activity, "camera_delete_click")
                Log.d("EventTracking", "camera_delete_click")
            }
            "GALLERY" -> {
                EventTracker.logEvent(activity, "gallery_delete_click")
                Log.d("EventTracking", "gallery_delete_click")
            }
        }

        // The dialog opens only when there is a current item, which is passed to
        // DeleteItemAction17 along with code 17.
        val currentMediaPath = activity.getCurrentItem() ?: return
        DeleteDetailDialog(
            activity,
            DeleteItemAction17(17, activity, currentMediaPath),
            HomeItemCallback(1)
        ).show()
    }

    private fun handleMore(@Suppress("UNUSED_PARAMETER") value: View) {
        // Only the GALLERY position is tracked here.
        if (activity.positionDetail == "GALLERY") {
            EventTracker.logEvent(activity, "gallery_more_click")
            Log.d("EventTracking", "gallery_more_click")
        }

        val currentMediaPath = activity.getCurrentItem() ?: return

        val anchorView = activity.binding.ivMore

        // Videos get the small popup with three entries (menu codes 0 to 2). Every other type gets
        // the full popup with four entries, including wallpaper (codes 3 to 6).
        if (currentMediaPath.type == "VIDEO") {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.pop_up_more_detail_small_reskin_2, null)
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // The popup has not been laid out yet, so it is measured explicitly; without this,
            // measuredWidth would be 0.
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val popupWidth = popupView.measuredWidth

            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val density = activity.resources.displayMetrics.density
            // Dp values become pixels with rounding. At density 2.0, offsetX = (70 + 0.5).toInt()
            // = 70 and offsetY = 120, and the 34 dp term adds 68. The popup's right edge then sits
            // 70 px right of the anchor's left, and its top sits 188 px above the anchor's top.
            val offsetX = (35 * density + 0.5f).toInt()
            val offsetY = (60 * density + 0.5f).toInt()

            popupWindow.showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                x - popupWidth + offsetX,
                y - offsetY - (34 * density + 0.5f).toInt()
            )

            // A click on the popup's own background goes to PopupClickListener with code 0, set
            // through setOnClickListener rather than tap.
            popupView.setOnClickListener(PopupClickListener(popupWindow, 0))

            val tvRenameSmall = popupView.findViewById<TextView>(R.id.tvRenameSmall)!!
            val tvDetailsSmall = popupView.findViewById<TextView>(R.id.tvDetailsSmall)!!
            val tvDownloadSmall = popupView.findViewById<TextView>(R.id.tvDownloadSmall)!!

            tvRenameSmall.tap(PhotoDetailMenuAction(activity, popupWindow, currentMediaPath, 0))
            tvDetailsSmall.tap(PhotoDetailMenuAction(activity, popupWindow, currentMediaPath, 1))
            tvDownloadSmall.tap(PhotoDetailMenuAction(activity, popupWindow, currentMediaPath, 2))
        } else {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.pop_up_more_detail_reskin_2, null)
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val popupWidth = popupView.measuredWidth

            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val density = activity.resources.displayMetrics.density
            val offsetX = (35 * density + 0.5f).toInt()
            // Placement matches the video branch but uses 100 dp, for example 200 + 68 = 268 px
            // above the anchor at density 2.0.
            val offsetY = (100 * density + 0.5f).toInt()

            popupWindow.showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                x - popupWidth + offsetX,
                y - offsetY - (34 * density + 0.5f).toInt()
            )

            // A tap on the popup background goes to PopupDismissListener with code 2.
            popupView.tap(PopupDismissListener(popupWindow, 2))

            // The !! asserts that these ids exist in the inflated layout; a missing one throws
            // NullPointerException after the popup is already showing.
            val tvRename = popupView.findViewById<TextView>(R.id.tvRename)!!
            val tvSetAsWallpaper = popupView.findViewById<TextView>(R.id.tvSetAsWallpaper)!!
            val tvDetails = popupView.findViewById<TextView>(R.id.tvDetails)!!
            val tvDownload = popupView.findViewById<TextView>(R.id.tvDownload)!!

            tvRename.tap(PhotoDetailMenuAction(activity, popupWindow, currentMediaPath, 3))
            tvSetAsWallpaper.tap(PhotoDetailMenuAction(activity, popupWindow, currentMediaPath, 4))
            tvDetails.tap(PhotoDetailMenuAction(activity, popupWindow, currentMediaPath, 5))
            tvDownload.tap(PhotoDetailMenuAction(activity, popupWindow, currentMediaPath, 6))
        }
    }

    private fun handleFavorite(@Suppress("UNUSED_PARAMETER") value: View) {
        // This event uses the camera name whatever positionDetail is.
        EventTracker.logEvent(activity, "camera_favourite_click")
        Log.d("EventTracking", "camera_favourite_click")

        val currentItem = activity.getCurrentItem() ?: return
        val newFavoriteStatus = !currentItem.isFavorite

        try {
            // The view model is updated first. The local list is then replaced with a new list
            // rather than mutated in place, with the copy stored at the index
            // findFirstVisibleItemPosition returns; NO_POSITION (-1) skips only the list update.
            activity.mainViewModelLazy.value.updateTimestamp(currentItem.id, newFavoriteStatus)
            val lm = activity.layoutManagerReskin2
            val position = lm.findFirstVisibleItemPosition()
            if (position != RecyclerView.NO_POSITION) {
                val mutableItem = currentItem.copy(favorite = newFavoriteStatus)
                val mutable = activity.mediaItems.toMutableList()
                mutable[position] = mutableItem
                activity.mediaItems = mutable
            }
            activity.updateFavoriteIcon(newFavoriteStatus)
            // Only adding a favorite shows a hint; removing one is silent. RESULT_OK is set in
            // both cases.
            if (newFavoriteStatus) {
                activity.showHint(activity.getString(R.string.added_favorite_successfully))
            }
            activity.setResult(Activity.RESULT_OK)
        } catch (e: Exception) {
        }
    }

    private fun handleGallery(@Suppress("UNUSED_PARAMETER") value: View) {
        // The gallery starts first, then this activity finishes, so it is no longer on the back
        // stack.
        activity.startActivity(Intent(activity, GalleryReskin2Activity::class.java))
        activity.finish()
    }
}
