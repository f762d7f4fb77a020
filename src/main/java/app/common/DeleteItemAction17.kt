package app.common

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import app.gallery2.PhotoDetailClickHandler
import app.gallery2.PhotoDetailStateAction
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import dh.GalleryItem
import java.io.File

/**
 * Deletes the item's file and its tb_camera row, then reports through the detail screen (state
 * action 1: hint, RESULT_OK, finish). A file the app may not delete asks the user first through
 * the screen's intent launcher; a refusal or failure shows the delete-failed hint.
 */
class DeleteItemAction17(
    private val kind: Int,
    private val activity: ItemViewPhotoDetailReskin2Activity,
    private val item: GalleryItem
) : () -> Unit {
    override fun invoke() {
        val file = File(item.path)
        val deleted = try {
            !file.exists() || file.delete() || deleteFromMediaStore()
        } catch (e: SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                // The row goes once the user has agreed (ActivityResultHandler runs this again).
                activity.intentLauncher?.launch(IntentSenderRequest.Builder(e.userAction.actionIntent.intentSender).build())
                return
            }
            false
        }
        if (!deleted) {
            PhotoDetailClickHandler(activity, 0).invoke(item.path)
            return
        }
        activity.mainViewModelLazy.value.deleteCamera(item) {
            activity.runOnUiThread { PhotoDetailStateAction(activity, 1).invoke() }
        }
    }

    /** Deletes the file through its MediaStore entry; false when there is none. */
    private fun deleteFromMediaStore(): Boolean {
        val base = if (item.type == "VIDEO") MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val id = activity.contentResolver.query(base, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(item.path), null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
        return activity.contentResolver.delete(ContentUris.withAppendedId(base, id), null, null) > 0
    }
}
