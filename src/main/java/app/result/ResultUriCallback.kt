/*
 * Receives the result of an image picker launched from the result screen and opens the next editor
 * with the chosen images. A type of 0 expects a single nullable Uri and opens the photo editor,
 * and any other type expects a list of Uris and opens the collage maker. On a selection, the URIs
 * are passed as strings in intent extras, the target is started and the result activity is
 * finished. On an empty selection, a toast is shown and the screen stays open.
 */
package app.result

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity

/**
 * Class xử lý kết quả chọn ảnh trong result
 */
class ResultUriCallback(private val activity: ResultReskin2Activity,
    private val type: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                // A nullable cast: a cancelled pick gives null and reaches the toast, but a
                // non-Uri result throws ClassCastException.
                val uri = result as Uri?
                if (uri != null) {
                    val uriPath = uri.toString()
                    val intent =
                        Intent(activity, PhotoEditReskin2Activity::class.java).apply {
                            // The URI travels as a string, and the TYPE_FUNCTION value is the same
                            // "Photo Edit" string that the click handler tests.
                            putExtra("URI_FROM_HOME", uriPath)
                            putExtra("TYPE_FUNCTION", "Photo Edit")
                        }
                    activity.startActivity(intent)
                    // Finishing after the start replaces the result screen, so back from the
                    // editor does not return here.
                    activity.finish()
                } else {
                    Toast.makeText(activity,
                                activity.getString(R.string.no_photos_have_been_selected_yet),
                                Toast.LENGTH_SHORT).show()
                }

            }
            else -> {
                // An unchecked cast: the element type is not verified, and a null result throws
                // before the empty check is reached.
                val uris = result as List<Uri>
                if (uris.isNotEmpty()) {
                    // For example, two picked images become an ArrayList of two URI strings under
                    // LIST_URI_FROM_HOME.
                    val uriList = uris.map { it.toString() }
                    val intent =
                        Intent(activity, CollageMakerReskin2Activity::class.java).apply {
                            putStringArrayListExtra("LIST_URI_FROM_HOME", ArrayList(uriList))
                        }
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    Toast.makeText(activity,
                                activity.getString(R.string.no_photos_have_been_selected_yet),
                                Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
}
