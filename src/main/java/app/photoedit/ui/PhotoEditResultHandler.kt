/*
 * Handles results delivered back to the photo-edit activity, with the branch fixed by the type
 * given at construction. Type 0 expects a picked image Uri. It stores the Uri's string on the
 * activity, shows the loading dialog and posts a PhotoEditLoadPhoto to the logo view; a null Uri
 * only shows a toast. Any other type expects an ActivityResult. On success it opens the background
 * editor and reshapes the logo view's components. It then loads the returned image through Glide
 * into a handler callback and retitles the screen.
 */
package app.photoedit.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adjust.EditBackgroundFragment
import app.camera2.HandlerCallback
import com.bumptech.glide.Glide
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import filter.ComponentFilter
import utils.ViewUtils

class PhotoEditResultHandler(val activity: PhotoEditReskin2Activity, val type: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (type) {
            // The value is cast to Uri?, so the callback registered with type 0 must deliver a Uri
            // or null; any other object throws ClassCastException.
            0 -> {
                val uri = value as Uri?
                val i = PhotoEditReskin2Activity.DEFAULT_INDEX
                if (uri != null) {
                    uri.toString()
                    activity.uriFromHome = uri.toString()
                    val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, R.drawable.bg_empty)
                    // getDrawable may return null; in that case nothing happens at all: no dialog,
                    // no load and no toast.
                    if (drawable != null) {
                        activity.loadingDialog?.show()
                        // Posting to the logo view runs the load on the main thread after work
                        // already queued on that view, such as a pending layout.
                        activity.binding.logoView.post(
                            PhotoEditLoadPhoto(activity, drawable)
                        )
                    }
                } else {
                    // A length of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                        activity, activity.getString(R.string.no_photos_have_been_selected_yet), 0
                    ).show()
                }
            }

            else -> {
                // There is no type test before this cast, so any value other than an
                // ActivityResult throws ClassCastException here.
                val result = value as ActivityResult
                val i = PhotoEditReskin2Activity.DEFAULT_INDEX
                // -1 is Activity.RESULT_OK; a cancelled or other result code leaves the screen
                // untouched.
                if (result.resultCode == -1) {
                    val data = result.data
                    // The background-removed image arrives as a string extra and is parsed into
                    // the Uri that Glide loads below.
                    val parse = (Uri.parse((data?.getStringExtra("REMOVED_BG_URI") as String?).toString()))
                    val editBackgroundFragment = EditBackgroundFragment()
                    val id = activity.binding.fragmentContainer.id
                    // Only open the background editor when it is not already showing
                    if (!activity.supportFragmentManager.fragments
                            .any { fragment -> fragment is EditBackgroundFragment && fragment.isVisible }
                    ) {
                        activity.supportFragmentManager.beginTransaction().apply {
                            setCustomAnimations(
                                R.anim.slide_in, R.anim.slide_out, 0, 0
                            )
                            add(id, editBackgroundFragment, null)
                        }.commit()
                    }
                    // removeAll drops every component the filter matches, not only the first
                    // match.
                    activity.binding.logoView.components.removeAll(
                        ComponentFilter(
                            18
                        )
                    )
                    // originalItems receives a new list with one item per original component, in
                    // the same order.
                    activity.editViewModel.originalItems
                        .setValue(
                            activity.binding.logoView.originalListComponent.map {
                                it.toItem(
                                    activity
                                )
                            }
                        )
                    // menuItems is read between the two removeAll calls, after the first filter
                    // has run and before the second one has.
                    activity.menuItems = activity.binding.logoView.componentsExceptInsertAndBackground
                    activity.binding.logoView.components.removeAll(
                        ComponentFilter(
                            19
                        )
                    )
                    ViewUtils.updateVisibility(activity.binding.menuLayout)
                    val handler = PhotoEditHandler(activity, 26)
                    // Glide decodes the Uri as a Bitmap asynchronously and passes the result to
                    // the HandlerCallback that wraps a PhotoEditHandler.
                    val requestBuilder = Glide.with(activity).asBitmap().load(parse)
                    requestBuilder.into(HandlerCallback(handler, 3))
                    activity.binding.tvTitle.text = activity.getString(R.string.change_backgound)
                    activity.binding.tvApply.text = activity.getString(R.string.apply)
                }
            }
        }
    }
}
