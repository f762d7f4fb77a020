/*
 * Applies a name entered in the rename dialog to the media file. An empty name, or one that
 * collides with an existing file, marks the dialog's name field as an error and leaves the dialog
 * open. Otherwise the file is renamed on disk, the media scanner is told about the new path, and
 * the activity's item list and view model get the new absolute path.
 */
package app.gallery2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.model.GalleryItem
import app.util.ViewUtils
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import java.io.File

/**
 * Handler xử lý khi user xác nhận đổi tên media trong photo detail.
 * Kiểm tra tên rỗng, đụng trùng tên, sau đó đổi file và cập nhật lại list hiển thị.
 */
class RenameHandler(
    private val activity: ItemViewPhotoDetailReskin2Activity,
    private val mediaItem: GalleryItem,
    // Mọi giá trị menuAction đều đổi tên theo cùng một cách.
    private val menuAction: Int
) : (String) -> Unit {

    override fun invoke(newName: String) {
        if (newName.isEmpty()) {
            activity.renameDialog?.let { ViewUtils.showError(it.getBinding().etName) }
        } else {
            val originalFile = File(mediaItem.path)
            val extension = originalFile.extension
            // Folder and extension are kept: /dir/a.jpg with newName b becomes /dir/b.jpg, while a
            // file with no extension gets newName followed by a bare dot.
            val renamedFile = File(originalFile.parentFile, "$newName.$extension")

            // Checking first means an existing file at the new path is never used as the renameTo
            // target.
            if (renamedFile.exists()) {
                activity.renameDialog?.let { ViewUtils.showError(it.getBinding().etName) }
            } else {
                // renameTo reports failure by returning false rather than throwing, so a failed
                // rename only shows rename_failed.
                if (originalFile.renameTo(renamedFile)) {
                    // The scan broadcast names the new file so the media store can pick up the new
                    // path.
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        data = Uri.fromFile(renamedFile)
                    }.let(activity::sendBroadcast)

                    val updatedItem = mediaItem.copy(imgUrl = renamedFile.absolutePath)
                    val currentItems = activity.mediaItems.toMutableList()
                    // indexOfFirst returns -1 when no item has this id, the same value as
                    // NO_POSITION, so a missing item skips the list update while the view model is
                    // still updated.
                    val currentItemPosition = currentItems.indexOfFirst { it.id == mediaItem.id }

                    if (currentItemPosition != RecyclerView.NO_POSITION) {
                        currentItems[currentItemPosition] = updatedItem
                        activity.mediaItems = currentItems
                    }

                    activity.mainViewModelLazy.value.updateCamera(updatedItem, renamedFile.absolutePath)
                    // The dialog is dismissed only on success, after RESULT_OK is set.
                    activity.setResult(Activity.RESULT_OK)
                    activity.renameDialog?.dismiss()
                    activity.showHint(activity.getString(R.string.rename_successfully))
                } else {
                    activity.showHint(activity.getString(R.string.rename_failed))
                }
            }
        }
    }
}
