/*
 * Handles a picked image Uri. For kind 15 it decodes the image and stores it in the edit view
 * model as the image background.
 */
package callback

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.adjust.EditBackgroundFragment

/** Photo-picker results; [kind] 15: the edit-background upload, decoded as the image background. */
class ConsentCallback(private val owner: Any, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (kind != 15 || result == null) return
        val fragment = owner as EditBackgroundFragment
        // If the stream can't be opened or the image can't be decoded, the method returns before
        // the view model changes.
        val bitmap = fragment.requireContext().contentResolver.openInputStream(result)?.use { BitmapFactory.decodeStream(it) } ?: return
        fragment.editViewModel.backgroundBitmap.value = bitmap
        fragment.editViewModel.isImageBackground.value = true
    }
}
