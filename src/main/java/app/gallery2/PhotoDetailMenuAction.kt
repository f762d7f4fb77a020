/*
 * Handles a tap on one entry of the photo-detail overflow popup, with caseIndex, fixed at
 * construction, choosing the entry. Every branch first logs a camera_more_click event with a
 * more_name label when the activity's positionDetail is "CAMERA", then dismisses the popup before
 * doing its own work. Branches 0 and 3 open a RenameDialog that the activity keeps in
 * renameDialog. Branches 1 and 5 read a MediaInfo from the file on disk into MediaInfoDialog, and
 * branch 4 decodes the photo for the wallpaper dialog. Branch 2 and the fallback start a
 * CameraTaskCoroutine on the IO dispatcher, whose callbacks come from PhotoDetailStateAction and
 * PhotoDetailClickHandler.
 */
package app.gallery2

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import app.analytics.EventTracker
import app.camera.CameraTaskCoroutine
import app.dialog.MediaInfoDialog
import app.dialog.RenameDialog
import app.dialog.WallpaperDialogHelper
import app.function.Action1
import app.gallery.GalleryItem
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * caseIndex picks the branch in invoke; negative values and values above 5 fall to the else
 * branch, the photo download.
 */
internal class PhotoDetailMenuAction(private val activity: ItemViewPhotoDetailReskin2Activity, private val popup: PopupWindow, private val mediaItem: GalleryItem, private val caseIndex: Int) : Action1 {
    /**
     * p1 must be a View; any other argument makes the cast throw ClassCastException before any
     * branch runs.
     */
    override fun invoke(p1: Any) {
        val v = p1 as View
        when (caseIndex) {
            0 -> {
            // Analytics fire only when the screen was opened from the camera; all entries share
            // one event name and differ only in the more_name value.
            if (activity.positionDetail == "CAMERA") {
                Bundle().apply {
                    putString("more_name", "rename")
                }.also {
                    EventTracker.logEvent(activity, "camera_more_click", it)
                    Log.d("EventTracking", "camera_more_click: ${it}")
                }
            }
                // The popup is dismissed first, so it closes even when a later step cannot read
                // the file and only a hint is shown.
                popup.dismiss()
                // Case 0 passes mode 1 to RenameHandler, while case 3 builds the same dialog with
                // mode 0.
                RenameDialog(activity, mediaItem, RenameHandler(activity, mediaItem, 1)).also {
                    // The activity keeps a reference to the open dialog through renameDialog.
                    activity.renameDialog = it
                    it.show()
                }
            }
            1 -> {
            if (activity.positionDetail == "CAMERA") {
                Bundle().apply {
                    putString("more_name", "detail")
                }.also {
                    EventTracker.logEvent(activity, "camera_more_click", it)
                    Log.d("EventTracking", "camera_more_click: ${it}")
                }
            }
                popup.dismiss()
            // This branch treats the item as a video and looks for a MediaStore video row whose
            // DATA column equals the item's path.
            val pathVideo = mediaItem.path
            val projection = arrayOf(MediaStore.Video.Media._ID)
            val selection = MediaStore.Video.Media.DATA + "=?"
            val selectionArgs = arrayOf(pathVideo)
            val cursor = activity.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null
            )
            // The first matching row's _ID gives a content URI; with no row or a null cursor the
            // code falls back to a file URI of the same path, so uri is never null below.
            val uri = cursor?.use { c ->
                if (c.moveToFirst()) {
                    val idx = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.getLong(idx))
                } else null
            } ?: Uri.fromFile(File(pathVideo))
            val mediaMetadataRetriever = MediaMetadataRetriever()
            var bitmap: Bitmap? = null
            try {
                // The retriever is released in finally whether or not a frame was read; any
                // exception leaves bitmap null and leads to the hint branch.
                mediaMetadataRetriever.setDataSource(activity, Uri.parse(pathVideo))

                // The frame's width and height are what the dialog reports as the video's
                // resolution.
                bitmap = mediaMetadataRetriever.getFrameAtTime()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                mediaMetadataRetriever.release()
            }
            if (bitmap != null) {

                // A content URI is sized through its file descriptor, with 0 if none can be
                // opened; a file URI is sized from its path, where File.length() gives 0 for a
                // missing file.
                val fileSize: Long = if (uri?.scheme == "content") {
                    activity.getContentResolver().openFileDescriptor(uri, "r")?.use {
                        it.getStatSize()
                    } ?: 0
                } else {
                    File(uri?.path ?: "").length()
                }
                // Integer division truncates: 2,500,000 bytes gives 2441 KB, and anything under
                // 1024 bytes shows as 0 KB.
                val kbSize = fileSize / 1024

                val lastModified = File(pathVideo).lastModified()
                // Fixed UK-locale patterns keep the text independent of the device language, and
                // lowercase makes the marker read like 03:07:09 pm.
                val sdfDate = SimpleDateFormat("dd MMM yyyy", Locale.UK)
                val sdfTime = SimpleDateFormat("hh:mm:ss a", Locale.UK)
                val dateText = sdfDate.format(Date(lastModified))
                val timeText = sdfTime.format(Date(lastModified)).lowercase()
                // The MIME type is fixed at video/mp4 whatever the file's actual format.
                val info = MediaInfo(
                    mediaItem.path, "video/mp4", kbSize.toString() + " KB",
                    bitmap.getWidth().toString() + " x " + bitmap.getHeight(),
                    dateText, timeText
                )

                val dialog = MediaInfoDialog(activity!!, info)
                dialog.show()
            } else {
                activity.showHint(activity.getString(R.string.can_not_read_video_information))
            }

        }
            2 -> {
            if (activity.positionDetail == "CAMERA") {
                Bundle().apply {
                    putString("more_name", "download")
                }.also {
                    EventTracker.logEvent(activity, "camera_more_click", it)
                    Log.d("EventTracking", "camera_more_click: ${it}")
                }
            }
                popup.dismiss()

                // The task gets the file, the activity, three callbacks and a final argument of 3,
                // where the photo download in the else branch passes 2.
                val videoFile = File(mediaItem.path)
                // State action 2 shows loadingDialog if it is hidden. State action 3 hides it
                // and shows the downloaded hint.
                val onMoveToDs = PhotoDetailStateAction(activity, 2)
                val onCopyComplete = PhotoDetailStateAction(activity, 3)
                val onError =
                    PhotoDetailClickHandler(activity, 3)

                // The task object itself is the coroutine body
                CoroutineScope(Dispatchers.IO).launch(
                    block = CameraTaskCoroutine(
                        videoFile,
                        activity,
                        onMoveToDs,
                        onCopyComplete,
                        onError,
                        3
                    )
                )
            }
            3 -> {
            if (activity.positionDetail == "CAMERA") {
                Bundle().apply {
                    putString("more_name", "rename")
                }.also {
                    EventTracker.logEvent(activity, "camera_more_click", it)
                    Log.d("EventTracking", "camera_more_click: ${it}")
                }
            }
                popup.dismiss()
                RenameDialog(activity, mediaItem, RenameHandler(activity, mediaItem, 0)).also {
                    activity.renameDialog = it
                    it.show()
                }
            }
            4 -> {
            if (activity.positionDetail == "CAMERA") {
                Bundle().apply {
                    putString("more_name", "set_as_wallpaper")
                }.also {
                    EventTracker.logEvent(activity, "camera_more_click", it)
                    Log.d("EventTracking", "camera_more_click: ${it}")
                }
            }
                popup.dismiss()
                // decodeFile returns null rather than throwing when the file is missing or cannot
                // be decoded, so the null check below handles that case.
                val photoPath = mediaItem.path
                var bitmap: Bitmap? = null
                try {
                    bitmap = BitmapFactory.decodeFile(photoPath)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The full-size bitmap is handed to WallpaperDialogHelper together with the path
                // and a PhotoDetailClickHandler in mode 1.
                if (bitmap != null) {
                    WallpaperDialogHelper(
                        activity,
                        bitmap,
                        mediaItem.path,
                        PhotoDetailClickHandler(activity, 1)
                    ).show()
                } else {
                    activity.showHint(activity.getString(R.string.can_not_load_photos))
                }
            }
            5 -> {
            if (activity.positionDetail == "CAMERA") {
                Bundle().apply {
                    putString("more_name", "detail")
                }.also {
                    EventTracker.logEvent(activity, "camera_more_click", it)
                    Log.d("EventTracking", "camera_more_click: ${it}")
                }
            }
                popup.dismiss()
                val photoPath = mediaItem.path
                var info: MediaInfo? = null
                // info stays null for a null or empty path or a missing file, which leads to the
                // hint below.
                if (!photoPath.isNullOrEmpty()) {
                    val file = File(photoPath)
                    if (file.exists()) {
                        val path = file.getAbsolutePath()
                        Log.d("TAG1234", "path: $path")
                        // Size is truncated to whole KB, so 1,500 bytes shows as 1 KB.
                        val imageSize = (file.length() / 1024).toString() + " KB"
                        val options = BitmapFactory.Options()
                        // Bounds-only decoding fills outWidth and outHeight without allocating
                        // pixels; if the file cannot be decoded they are -1, giving "-1 x -1".
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options)
                        val imageWidth = options.outWidth
                        val imageHeight = options.outHeight
                        val imageDimensions = "$imageWidth x $imageHeight"
                        val date = Date(file.lastModified())
                        val sdfDate = SimpleDateFormat("dd MMM yyyy", Locale.UK)
                        val sdfTime = SimpleDateFormat("hh:mm:ss a", Locale.UK)
                        val dateText = sdfDate.format(date)
                        val timeText = sdfTime.format(date).lowercase()
                        // The MIME type is fixed at image/jpg for every photo.
                        info = MediaInfo(
                            path,
                            "image/jpg",
                            imageSize,
                            imageDimensions,
                            dateText,
                            timeText
                        )
                    }
                }
                if (info != null) {
                    MediaInfoDialog(activity!!, info).show()
                } else {
                    activity.showHint(activity.getString(R.string.unable_to_read_photo_information))
                }
            }
            else -> {
            if (activity.positionDetail == "CAMERA") {
                Bundle().apply {
                    putString("more_name", "download")
                }.also {
                    EventTracker.logEvent(activity, "camera_more_click", it)
                    Log.d("EventTracking", "camera_more_click: ${it}")
                }
            }
                popup.dismiss()

                // Same download flow as branch 2, but for the photo and with a final task argument
                // of 2.
                val imageFile = File(mediaItem.path)
                // State action 4 falls into the else branch and shows loadingDialog like case 2.
                // Completion and failure go to click handlers 4 and 5.
                val onMoveToDs = PhotoDetailStateAction(activity, 4)
                val onCopyComplete =
                    PhotoDetailClickHandler(activity, 4)
                val onError =
                    PhotoDetailClickHandler(activity, 5)
                // The task object itself is the coroutine body
                CoroutineScope(Dispatchers.IO).launch(
                    block = CameraTaskCoroutine(
                        imageFile,
                        activity,
                        onMoveToDs,
                        onCopyComplete,
                        onError,
                        2
                    )
                )
            }
        }
    }
}
