/*
 * Exercises the home screen and what it leads to, including photo detail, permission and settings
 * screens and the rating, suggestion and exit dialogs, by building activities with Robolectric and
 * reading the intents and dialogs they produce. Before each test, online marks the network as
 * Wi-Fi, and after each test, tearDown stops Koin. Started activities are taken from the shadow
 * with next, and the following screen is built from that same intent, so each test follows the
 * app's own hand-offs. Permissions stay denied until grant is called, which lets the permission
 * tests see a request first and a continuation afterwards.
 */
package com.v1.hdcamera.zoomcamera.procam.home

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import app.common.BitmapUtils
import app.rating.RateDialog
import app.dialog.ExitDialog
import app.dialog.SuggestDialog
import ch.CameraDao
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.touchWhereShown
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.permission.PermissionReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.setting.SettingReskin2Activity
import dh.GalleryItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles until [done] holds (the database works on an IO thread). */
    private fun waitFor(done: () -> Boolean) {
        // Unlike an assertion, this returns silently after 100 rounds of 20 ms, so a condition
        // that never holds fails at the assertion that follows.
        repeat(100) { idle(); if (done()) return; Thread.sleep(20) }
    }

    /** A tap as the app takes it: online, and past both 500 ms gates (the same view needs a real pause). */
    private fun tap(view: View, again: Boolean = false) {
        // At 510 ms the pause clears the 500 ms gate with 10 ms to spare; lastClickTime is still
        // reset for the other gate.
        if (again) Thread.sleep(510)
        BitmapUtils.lastClickTime = 0L
        view.performClick()
        idle()
    }

    /**
     * Grants both permissions the camera flows request; without this call they stay denied.
     */
    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    private fun home() = Robolectric.buildActivity(HomeReskin2Activity::class.java).setup()

    /**
     * Removes and returns the oldest launch not yet read, or null when none remains, so each call
     * consumes one launch.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun recentPhotosShowOrTheEmptyViewAndAnItemOpensTheDetail() {
        val controller = home()
        val activity = controller.get()
        // With an empty database, the empty view appears and the photo list is hidden.
        waitFor { activity.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.photoList.visibility)

        runBlocking {
            // Both rows go through the DAO taken from Koin; the later assertions on child 1 show
            // the list puts /q.jpg first and /p.jpg second.
            GlobalContext.get().get<CameraDao>().insertCamera(GalleryItem(0, "/p.jpg", "image", false, 1))
            GlobalContext.get().get<CameraDao>().insertCamera(GalleryItem(0, "/q.jpg", "image", false, 2))
        }
        // Pausing and resuming makes Home read its recent photos again, which picks up the two
        // inserted rows.
        controller.pause().resume()
        waitFor { activity.binding.photoList.visibility == View.VISIBLE && activity.binding.rvHome.childCount == 2 }
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
        touchWhereShown(activity.binding.rvHome.getChildAt(1))
        val detail = next(activity)
        assertEquals("com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity", detail.component!!.className)
        // ITEM_POSITION carries the tapped adapter index, 1, alongside the item itself in
        // MEDIA_ITEM_DETAIL.
        assertEquals("GALLERY", detail.getStringExtra("POSITON_DETAIL"))
        assertEquals(1, detail.getIntExtra("ITEM_POSITION", -1))
        assertEquals("/p.jpg", detail.getParcelableExtra("MEDIA_ITEM_DETAIL", GalleryItem::class.java)!!.imgUrl)
        // Home sends no TYPE_CAMERA_GALLERY: the detail opens on the tapped photo, camera button hidden
        val screen = Robolectric.buildActivity(ItemViewPhotoDetailReskin2Activity::class.java, detail).setup().get()
        idle()
        assertEquals("/p.jpg", screen.getCurrentItem()!!.imgUrl)
        assertEquals(View.GONE, screen.binding.cameraButton.visibility)
    }

    @Test
    fun tilesOpenTheirScreensWithTheExtrasTheyRead() {
        grant()
        val activity = home().get()
        tap(activity.binding.btnCamera)
        // The camera opens directly because permissions were granted at the start of this test.
        assertEquals("com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2", next(activity).component!!.className)
        tap(activity.binding.btnGallery)
        val gallery = next(activity)
        assertEquals("com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity", gallery.component!!.className)
        assertEquals(false, gallery.getBooleanExtra("FROM_CAMERA", true))
        // btnFeedback leads to the settings screen, while btnSetting further down starts the
        // multi-photo pick that ends in the collage maker.
        tap(activity.binding.btnFeedback)
        assertEquals(SettingReskin2Activity::class.java.name, next(activity).component!!.className)

        tap(activity.binding.btnPhotoEdit)
        val photo = Uri.parse("content://media/1")
        // The photo-edit tile starts a picker for a result, and returning one URI as data makes
        // Home open the editor with that URI as URI_FROM_HOME.
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, Intent().setData(photo))
        val edit = next(activity)
        assertEquals("com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity", edit.component!!.className)
        assertEquals("Photo Edit", edit.getStringExtra("TYPE_FUNCTION"))
        assertEquals(photo.toString(), edit.getStringExtra("URI_FROM_HOME"))

        tap(activity.binding.btnSetting)
        // Two picks arrive as ClipData, the first item from newRawUri and a second one added, and
        // Home passes them on in that order as LIST_URI_FROM_HOME.
        val picks = Intent().apply {
            clipData = ClipData.newRawUri(null, photo).apply { addItem(ClipData.Item(Uri.parse("content://media/2"))) }
        }
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, picks)
        val collage = next(activity)
        assertEquals("com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity", collage.component!!.className)
        assertEquals("Photo Collage", collage.getStringExtra("TYPE_FUNCTION"))
        assertEquals(listOf(photo.toString(), "content://media/2"), collage.getStringArrayListExtra("LIST_URI_FROM_HOME"))
    }

    @Test
    fun anEmptyCollagePickOnlyShowsAToast() {
        val activity = home().get()
        tap(activity.binding.btnSetting)
        // A cancelled pick with no data produces only the toast, and next returning null shows
        // that nothing was started.
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.no_photos_have_been_selected_yet), ShadowToast.getTextOfLatestToast())
        assertEquals(null, next(activity))
    }

    @Test
    fun aCameraPermissionDenialOpensThePermissionScreenThatContinuesOnlyOnceGranted() {
        val home = home().get()
        tap(home.binding.btnCamera)
        // Without permissions, the camera tile shows a dialog whose allow button triggers the
        // runtime request for CAMERA and RECORD_AUDIO.
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.tvAllow))
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Reporting both as denied (-1 is PackageManager.PERMISSION_DENIED) sends Home to the
        // permission screen and stores CHECK_PERMISSION as true.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        val controller = Robolectric.buildActivity(PermissionReskin2Activity::class.java, next(home)).setup()
        val activity = controller.get()
        assertTrue(app.getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE).getBoolean("CHECK_PERMISSION", false))
        // While the permissions are still denied, continue asks again instead of finishing; index
        // 1 of that request is RECORD_AUDIO.
        tap(activity.binding.btnContinue)
        assertEquals(false, activity.isFinishing)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions[1])
        grant()
        // Once the permissions are granted, resuming updates the button to the continue_n text,
        // and the second tap, made past the gate, finishes the screen.
        controller.pause().resume()
        assertEquals(app.getString(R.string.continue_n), activity.binding.btnContinue.text)
        tap(activity.binding.btnContinue, again = true)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsRatesAndOpensTheCamera() {
        val home = home().get()
        tap(home.binding.btnFeedback)
        val activity = Robolectric.buildActivity(SettingReskin2Activity::class.java, next(home)).setup().get()
        tap(activity.binding.ctlRate)
        val rate = ShadowDialog.getLatestDialog() as RateDialog
        // Five stars followed by tvRate store RATE and dismiss the dialog.
        rate.setStars(5)
        tap(rate.requireViewById(R.id.tvRate))
        assertTrue(app.getSharedPreferences("Rolling_Icon_SharePreference", 0).getBoolean("RATE", false))
        assertEquals(false, rate.isShowing)
        tap(activity.binding.ctlCamera)
        // The camera row first requests CAMERA; after grant, the same row tapped again past the
        // gate opens the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        grant()
        tap(activity.binding.ctlCamera, again = true)
        assertEquals("com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2", next(activity).component!!.className)
    }

    @Test
    fun aLowRatingOnResumeStoresRateAndAsksForASuggestion() {
        // With KEY_TAKE_PHOTO stored as 6 and the window focused, Home goes on to show the rating
        // dialog.
        app.getSharedPreferences("Rolling_Icon_SharePreference", 0).edit().putInt("KEY_TAKE_PHOTO", 6).commit()
        val controller = home()
        controller.windowFocusChanged(true)
        // Twenty steps of 100 ms advance 2 s of looper time so the delayed dialog can appear.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val rate = ShadowDialog.getLatestDialog() as RateDialog
        // Two stars still store RATE but lead on to SuggestDialog.
        rate.setStars(2)
        tap(rate.requireViewById(R.id.tvRate))
        assertTrue(app.getSharedPreferences("Rolling_Icon_SharePreference", 0).getBoolean("RATE", false))
        assertTrue(ShadowDialog.getLatestDialog() is SuggestDialog)
    }

    @Test
    fun backAsksBeforeExiting() {
        val activity = home().get()
        // Back opens ExitDialog; tvCancel keeps the activity running, while tvExit on a second
        // dialog finishes it.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as ExitDialog
        tap(dialog.requireViewById(R.id.tvCancel))
        assertEquals(false, activity.isFinishing)
        activity.onBackPressed()
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.tvExit))
        assertTrue(activity.isFinishing)
    }
}
