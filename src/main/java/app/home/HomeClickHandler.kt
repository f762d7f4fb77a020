/*
 * Handles the home screen's callbacks as one Action1. The constructor's kind picks the branch, and
 * every call returns the Unit value. Kind 0 receives the gallery item list, switches between the
 * empty view and the photo list, and submits the items to the adapter. Kind 1 opens this app's
 * store listing. The other kinds treat the value as a clicked View. Most of them log an analytics
 * event, then request permissions, launch a feature by name, open the gallery or open settings.
 * Each logged event goes to EventTracker and also to Logcat under the "EventTracking" tag.
 */
package app.home

import analytics.EventTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import collections.EmptyList
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.setting.SettingReskin2Activity
import app.ui.binding.HomeReskin2Binding
import functions.Action1
import model.GalleryItem
import support.UnitValue
import views.ViewUtils

class HomeClickHandler(
    val activity: HomeReskin2Activity,
    val kind: Int,
) : Action1 {
    override fun invoke(value: Any?): Any {
        val sideEffect = UnitValue.unit
        when (kind) {
            0 -> {
                val homeAdapter = activity.homeAdapterLazy
                val items = value as List<GalleryItem>
                // A non-empty list shows the photo list, hides the empty view, and is submitted
                // together with a HomeActionRunnable of kind 1.
                if (items.isNotEmpty()) {
                    ViewUtils.hide((activity.binding as HomeReskin2Binding).emptyView)
                    ViewUtils.show((activity.binding as HomeReskin2Binding).photoList)
                    (homeAdapter.value as ItemListAdapter).submitListWithCallback(
                        items,
                        HomeActionRunnable(activity, 1),
                    )
                } else {
                    // An empty list still submits EmptyList, so the adapter keeps no items from an
                    // earlier submission behind the empty view.
                    ViewUtils.show((activity.binding as HomeReskin2Binding).emptyView)
                    ViewUtils.hide((activity.binding as HomeReskin2Binding).photoList)
                    (homeAdapter.value as ItemListAdapter).submitList(
                        EmptyList.INSTANCE,
                    )
                }
            }

            1 -> {
                val permission = value as Void?
                val packageName = activity.baseContext.packageName
                val parse = Uri.parse("market://details?id=$packageName")
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        parse,
                    )
                // NO_HISTORY keeps the store screen out of the back stack. NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task rather than inside this app's task.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                )
                // Only ActivityNotFoundException is caught. The web fallback call is not wrapped,
                // so an exception from it leaves this method.
                try {
                    activity.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    // No store app installed, fall back to the web page
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$packageName"),
                        ),
                    )
                }
            }

            2 -> {
                val clicked = value as View?
                EventTracker.logEvent(activity, "home_take_photo_click")
                Log.d("EventTracking", "home_take_photo_click")
                // A take-photo click goes through ensurePermissions instead of starting the camera
                // here.
                activity.ensurePermissions()
            }

            3 -> {
                val clicked = value as View?
                EventTracker.logEvent(activity, "home_collage_maker_click")
                Log.d("EventTracking", "home_collage_maker_click")
                // launchFeature receives the same "Photo Collage" string that
                // HomeActivityResultCallback later sends as TYPE_FUNCTION.
                activity.launchFeature("Photo Collage")
            }

            4 -> {
                val clicked = value as View?
                EventTracker.logEvent(activity, "home_edit_photo_click")
                Log.d("EventTracking", "home_edit_photo_click")
                // "Photo Edit" matches the TYPE_FUNCTION value HomeActivityResultCallback puts on
                // the editor intent.
                activity.launchFeature("Photo Edit")
            }

            5 -> {
                val clicked = value as View?
                EventTracker.logEvent(activity, "home_view_all_click")
                Log.d("EventTracking", "home_view_all_click")
                val intent = Intent(activity, GalleryReskin2Activity::class.java)
                // The gallery launch is marked with FROM_CAMERA set to false.
                intent.putExtra("FROM_CAMERA", false)
                activity.startActivity(intent)
            }

            // Kinds 6 and 7 log no event and only call ensurePermissions, as the take-photo click
            // does.
            6 -> {
                val clicked = value as View?
                activity.ensurePermissions()
            }

            7 -> {
                val clicked = value as View?
                activity.ensurePermissions()
            }

            else -> {
                // Every kind above 7, and any negative kind, lands here and opens settings.
                val clicked = value as View?
                EventTracker.logEvent(activity, "home_setting_click")
                Log.d("EventTracking", "home_setting_click")
                activity.startActivity(
                    Intent(
                        activity,
                        SettingReskin2Activity::class.java,
                    ),
                )
                // Called right after startActivity, so settings slides in from the left while home
                // slides out to the right.
                activity.overridePendingTransition(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                )
            }
        }
        // No branch returns early, so each call ends by returning Unit.
        return sideEffect
    }
}
