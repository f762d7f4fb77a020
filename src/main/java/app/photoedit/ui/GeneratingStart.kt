/*
 * Closes the editor's dialog, then opens the generating screen with the saved file's absolute path
 * and "Photo Edit" as the function.
 */
package app.photoedit.ui

import android.app.Activity
import android.content.Intent
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.GeneratingReskin2Activity
import java.io.File

/** After a photo-edit save: the generating screen with the saved file. */
fun openGenerating(activity: Activity, file: File) {
    (activity as PhotoEditReskin2Activity).dismissDialog()
    // The cast above needs a PhotoEditReskin2Activity; any other activity throws before this
    // screen starts.
    activity.startActivity(
        Intent(activity, GeneratingReskin2Activity::class.java)
            .putExtra("image_path", file.absolutePath)
            .putExtra("TYPE_FUNCTION", "Photo Edit")
    )
}
