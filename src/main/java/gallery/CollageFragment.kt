/*
 * Handles the detail screen's taps, with one instance per button chosen by kind. It toggles video
 * playback, opens the editor, shares or deletes the current item, or closes the screen. Any kind
 * other than 0 and 3–6 opens the details sheet. Actions that need an item do nothing when the
 * screen has none.
 */
package gallery

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.dialog.DeleteDetailDialog
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.PhotoDetailReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import java.io.File

/** The single-item detail screen's clicks: 0 play/pause, 3 edit, 4 share, 5 delete, 6 back, 7 details. */
class CollageFragment(private val activity: PhotoDetailReskin2Activity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val item = activity.mediaItem
        val binding = activity.binding
        when (kind) {
            0 -> if (binding.videoView.isPlaying) {
                binding.videoView.pause()
                binding.playButton.visibility = View.VISIBLE
            } else {
                binding.videoView.start()
                binding.playButton.visibility = View.GONE
            }
            // The editor gets the item's file path under URI_FROM_HOME.
            3 -> if (item != null) activity.startActivity(
                Intent(activity, PhotoEditReskin2Activity::class.java)
                    .putExtra("TYPE_FUNCTION", "Photo Edit").putExtra("URI_FROM_HOME", item.path)
            )
            4 -> if (item != null && File(item.path).exists()) {
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(item.path))
                val send = Intent(Intent.ACTION_SEND).setType(if (item.type == "VIDEO") "video/*" else "image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(send, null))
            }
            // Deletes the file first, then the row. The screen returns RESULT_OK on the UI thread
            // only once deleteCamera calls back.
            5 -> if (item != null) DeleteDetailDialog(activity, {
                File(item.path).delete()
                activity.viewModel.deleteCamera(item) {
                    activity.runOnUiThread {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }, {}).show()
            6 -> activity.finish()
            else -> activity.showAlbumDetailsBottomSheet()
        }
    }
}
