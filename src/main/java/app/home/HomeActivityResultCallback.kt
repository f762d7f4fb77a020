/*
 * Handles the results the home activity gets back, with the constructor's kind deciding what shape
 * the value has and what follows. Kind 0 reads a permission map and opens either the camera or the
 * permission screen. Kind 1 shows an interstitial ad. Kind 2 takes one picked image and opens
 * photo editing. Any other kind takes a list of picked images and opens the collage maker. Both
 * picker paths set the activity's launchingExternal flag before starting the next screen, and show
 * the same toast when nothing was picked.
 */
package app.home

import activityresult.ActivityResult
import activityresult.ActivityResultCallback
import app.ads.AdManager
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import collections.CollectionUtils
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import views.ViewUtils

class HomeActivityResultCallback(
    val activity: HomeReskin2Activity,
    val kind: Int,
) : ActivityResultCallback {
    override fun onResult(value: Any?) {
        when (kind) {
            0 -> {
                // Each entry maps a permission to whether it was granted. An empty map passes
                // all(), since all() is true on an empty collection, so it also opens the camera.
                val map = value as Map<*, Boolean>
                // Check if all required permissions are granted
                if (map.all { it.value }) {
                    // Navigate to camera activity if all permissions granted
                    activity.startActivity(Intent(activity, CameraActivityReskin2::class.java))
                } else {
                    ViewUtils.navigateToPermissionActivityReskin2(activity)
                }
            }

            1 -> {
                val result = value as ActivityResult
                // The interstitial with placement "ad_inter_home" is shown for every result of
                // this kind, whatever the returned result code is.
                AdManager.showInterstitial(activity, "ad_inter_home")
            }

            2 -> {
                // A null Uri skips the editor and goes straight to the toast.
                val uri = value as Uri?
                if (uri != null) {
                    val uriString = uri.toString()
                    activity.launchingExternal = true
                    val intent = Intent(activity, PhotoEditReskin2Activity::class.java)
                    val key = "TYPE_FUNCTION"
                    val typeFunction = "Photo Edit"
                    // The editor gets its mode under "TYPE_FUNCTION" and the image as a string
                    // under "URI_FROM_HOME", not as a Uri extra.
                    intent.putExtra(key, typeFunction)
                    intent.putExtra("URI_FROM_HOME", uriString)
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(
                        activity, activity.getString(
                            R.string.no_photos_have_been_selected_yet
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, so the value must be a List of Uri.
                // An empty list shows the same toast as a null single pick.
                val listUri = value as List<Uri>
                if (listUri.isNotEmpty()) {
                    val collection = listUri as Collection<Uri>
                    val destination = ArrayList<String>(
                        CollectionUtils.collectionSizeOrDefault(collection, 10)
                    )
                    // Each Uri is turned into a string because the extra is a string array list.
                    for (uri in collection) {
                        destination.add(uri.toString())
                    }
                    activity.launchingExternal = true
                    val intent = Intent(activity, CollageMakerReskin2Activity::class.java)
                    // The receiver gets a fresh copy of the strings under "LIST_URI_FROM_HOME",
                    // and the mode "Photo Collage" under the same TYPE_FUNCTION key the editor
                    // path uses.
                    intent.putStringArrayListExtra("LIST_URI_FROM_HOME", ArrayList(destination))
                    val key = "TYPE_FUNCTION"
                    val typeFunction = "Photo Collage"
                    intent.putExtra(key, typeFunction)
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.no_photos_have_been_selected_yet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
