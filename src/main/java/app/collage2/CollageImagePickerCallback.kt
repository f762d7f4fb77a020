/*
 * Handles activity results for CollageMakerReskin2Activity, with the meaning set by actionId. Each
 * branch casts the result to the type its launcher returns: a single Uri, a list of Uris or an
 * ActivityResult. Picked images are loaded as bitmaps through Glide into an ItemListAdapter
 * target, and the mode number passed with it selects how the bitmap is used. Branch 4 sends a
 * picked image to CropBackgroundReskin2Activity. Branch 2 reads a cropped image's uri string from
 * the URI_FROM_CROP_BG extra.
 */
package app.collage2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CropBackgroundReskin2Activity

import app.collage4.BackgroundFragment

class CollageImagePickerCallback(val activity: CollageMakerReskin2Activity, val actionId: Int) :
ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (this.actionId) {
            0 -> {
                val uri = result as Uri?
                if (uri != null) {
                    val request = com.bumptech.glide.Glide.with(activity).asBitmap().load(uri)
                    request.into(ItemListAdapter(activity, 0))
                }
            }
            1 -> {
                // Each uri gets its own Glide request and target, so every picked image is loaded
                // separately.
                val selectedUris = result as List<Uri>
                for (rUri in selectedUris) {
                    val request = com.bumptech.glide.Glide.with(activity).asBitmap().load(rUri)
                    request.into(ItemListAdapter(activity, 1))
                }
            }
            2 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    val uriString = intent?.getStringExtra("URI_FROM_CROP_BG")
                    // Without a RESULT_OK result or the extra, croppedUri stays null and nothing
                    // is loaded.
                    val croppedUri = if (uriString != null) Uri.parse(uriString) else null
                    if (croppedUri != null) {
                        val request = com.bumptech.glide.Glide.with(activity).asBitmap().load(croppedUri)
                        request.into(ItemListAdapter(activity, 3))
                    }
                }
            }
            3 -> {
                val uris = result as List<Uri>
                if (uris.isNotEmpty()) {
                    val currentCount = activity.binding.photoLayout.getCurrentImageCount()
                    val maxImages = activity.maxImageCount
                    // For example, a maximum of 9 with 7 images already placed gives 2 slots.
                    // Picking 5 loads the first 2 and shows "Only 2 images can be added".
                    val availableSlots = maxImages - currentCount
                    val urisToProcess = uris.take(availableSlots)
                    for (pickedUri in urisToProcess) {
                        val request = com.bumptech.glide.Glide.with(activity).asBitmap().load(pickedUri)
                        request.into(ItemListAdapter(activity, 2))
                    }
                    if (uris.size > availableSlots) {
                        Toast.makeText(activity, "Only $availableSlots images can be added", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // An empty list means the picker returned no images.
                    Toast.makeText(activity, activity.getString(R.string.no_photos_have_been_selected_yet), Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                // The upload's picker has returned (picked or cancelled): the next Upload tap opens it again.
                BackgroundFragment.enabled = false
                val cropUri = result as Uri?
                if (cropUri != null) {
                    val cropIntent = Intent(activity, CropBackgroundReskin2Activity::class.java)
                    cropIntent.putExtra("uri", cropUri.toString())
                    // The picked uri is passed as a string extra named uri.
                    activity.cropBackgroundLauncherReskin2.launch(cropIntent)
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_photos_have_been_selected_yet), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Any actionId above 4 ends up here and loads the image with mode 4.
                val uri = result as Uri?
                if (uri != null) {
                    val request = com.bumptech.glide.Glide.with(activity).asBitmap().load(uri)
                    request.into(ItemListAdapter(activity, 4))
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_photos_have_been_selected_yet), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
