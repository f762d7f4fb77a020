/*
 * Drives the gallery, favourites and media detail screens end to end. Photos are set up by writing
 * a small JPEG into filesDir and inserting its row through the CameraDao from Koin's global
 * context. Screens opened afterwards load them from that database, and rows() reads them back with
 * TypedCameraQuery through Room's performSuspending. Screens are reached as a user reaches them:
 * Home's gallery button yields the gallery intent, and a tap on an item yields the detail intent.
 * Each screen is built from the intent its predecessor started. Every tap sleeps past the click
 * gates and idles the looper, and waitFor polls while IO threads finish.
 */
package com.v1.hdcamera.zoomcamera.procam.gallery

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.room.util.performSuspending
import org.robolectric.RuntimeEnvironment
import app.common.BitmapUtils
import app.dialog.MediaInfoDialog
import app.dialog.RenameDialog
import app.dialog.WallpaperDialogHelper
import app.media.PhotoDetailAdapter
import ch.CameraDao
import ch.FavoriteUpdate
import ch.TypedCameraQuery
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.data.database.CameraRoomDatabase
import com.v1.hdcamera.zoomcamera.procam.ui.favorite.FavoriteReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.GalleryReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.ItemViewPhotoDetailReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.gallery.PhotoDetailReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import dh.GalleryItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GalleryFlowTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        // Wi-Fi is registered on the active network, so taps that check connectivity are not
        // refused as offline.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles until [done] holds (database and file work run on IO threads). */
    private fun waitFor(done: () -> Boolean) {
        // Makes 150 polls of 20 ms each, about three seconds, and then runs a final check that
        // fails with "timed out".
        repeat(150) { idle(); if (done()) return; Thread.sleep(20) }
        assertTrue("timed out", done())
    }

    /** A tap as the app takes it: online and past the 500 ms gates. */
    private fun tap(view: View) {
        // The sleep is real time, so each tap adds over half a second to a test.
        Thread.sleep(510)
        BitmapUtils.lastClickTime = 0L
        view.performClick()
        idle()
    }

    /**
     * Resolved from Koin's global context at call time, so it gives the same DAO the screens use.
     */
    private fun dao() = GlobalContext.get().get<CameraDao>()

    private fun rows(type: String, favourites: Boolean = false) = runBlocking {
        // TypedCameraQuery gets the media type plus 0 when only favourites are wanted and 1
        // otherwise. The untyped result is then cast row by row to GalleryItem.
        performSuspending(GlobalContext.get().get<CameraRoomDatabase>(), true, false, TypedCameraQuery(type, if (favourites) 0 else 1)) as List<*>
    }.map { it as GalleryItem }

    /** A saved 8x6 JPEG and its tb_camera row. */
    private fun photo(name: String, time: Long, favourite: Boolean = false): GalleryItem {
        val file = File(app.filesDir, name)
        file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Inserting with id 0 returns the new row id. That id goes into the returned item, so it
        // can be compared with the items the screens hand on.
        val id = runBlocking { dao().insertCamera(GalleryItem(0, file.path, "IMAGE", favourite, time)) }
        return GalleryItem(id, file.path, "IMAGE", favourite, time)
    }

    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    /** The gallery as Home's "view all" tile opens it. */
    private fun gallery(): GalleryReskin2Activity {
        val home = Robolectric.buildActivity(HomeReskin2Activity::class.java).setup().get()
        // The gallery is opened with the intent Home starts, not one built by the test.
        tap(home.binding.btnGallery)
        return Robolectric.buildActivity(GalleryReskin2Activity::class.java, next(home)).setup().get()
    }

    /** The detail screen as a tap on the gallery's item at [position] opens it (newest first). */
    private fun detail(position: Int = 0, videoTab: Boolean = false): ItemViewPhotoDetailReskin2Activity {
        val screen = gallery()
        if (videoTab) tap(screen.binding.layoutVideo)
        val list = screen.binding.recycleView
        // The list loads from the database off the main thread. The wait lasts until pending
        // adapter updates are applied and the holder for the position exists.
        waitFor { !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById(R.id.cvItemView))
        return Robolectric.buildActivity(ItemViewPhotoDetailReskin2Activity::class.java, next(screen)).setup().get().also { idle() }
    }

    /** Picks an entry of the More pop-up. */
    private fun more(activity: ItemViewPhotoDetailReskin2Activity, entry: Int) {
        tap(activity.binding.infoButton)
        // The More button opens a pop-up window, and the entry is looked up by id in its content
        // view.
        tap(shadowOf(app).latestPopupWindow.contentView.requireViewById(entry))
    }

    private fun hint(activity: ItemViewPhotoDetailReskin2Activity) = activity.binding.hintText.text.toString()

    @Test
    fun galleryListsATypeNewestFirstOrTheEmptyViewAndOpensAnItem() {
        // Saved times 1 and 2 make b the newest, so it comes first.
        photo("a.jpg", 1)
        val b = photo("b.jpg", 2)
        val activity = gallery()
        waitFor { activity.adapter.itemCount == 2 }
        assertEquals(listOf("b.jpg", "a.jpg"), activity.adapter.differ.currentList.map { File((it as GalleryItem).path).name })
        tap(activity.binding.layoutVideo)
        // With no video rows, the video tab shows the empty view and its hint.
        waitFor { activity.binding.ctlNoData.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.take_a_video_right_now), activity.binding.hintText.text)
        tap(activity.binding.layoutImage)
        val list = activity.binding.recycleView
        // Both rows must be laid out and the first child must be adapter position 0, so the tap
        // lands on the newest item.
        waitFor { list.childCount == 2 && !list.hasPendingAdapterUpdates() && list.getChildAdapterPosition(list.getChildAt(0)) == 0 }
        tap(list.getChildAt(0).requireViewById(R.id.cvItemView))
        val opened = next(activity)
        assertEquals(ItemViewPhotoDetailReskin2Activity::class.java.name, opened.component!!.className)
        assertEquals(b, opened.getParcelableExtra("MEDIA_ITEM_DETAIL", GalleryItem::class.java))
        assertEquals(0, opened.getIntExtra("ITEM_POSITION", -1))

        // The camera's album button while no photo is taken (CameraActivityCoroutine 0).
        val fromCamera = Robolectric.buildActivity(GalleryReskin2Activity::class.java, Intent(app, GalleryReskin2Activity::class.java)
            .putExtra("TYPE_CAMERA_GALLERY", "TYPE_CAMERA_GALLERY").putExtra("FROM_CAMERA", true)).setup().get()
        // From the camera with nothing taken, the take-video button ends the gallery with
        // RESULT_OK.
        tap(fromCamera.binding.btTakeVideo)
        assertEquals(Activity.RESULT_OK, shadowOf(fromCamera).resultCode)
        assertTrue(fromCamera.isFinishing)
    }

    @Test
    fun favouritesListOnlyFavouriteRowsAndReloadWhenTheDetailChangedOne() {
        photo("a.jpg", 1, favourite = true)
        val b = photo("b.jpg", 2)
        val galleryScreen = gallery()
        // The assertions expect btnImage to start the favourites screen.
        tap(galleryScreen.binding.btnImage)
        val favourites = next(galleryScreen)
        assertEquals(FavoriteReskin2Activity::class.java.name, favourites.component!!.className)

        val activity = Robolectric.buildActivity(FavoriteReskin2Activity::class.java, favourites).setup().get()
        // Only a is a favourite at first, so the list starts with one item.
        waitFor { activity.adapter.itemCount == 1 }
        val list = activity.binding.itemList
        waitFor { list.childCount == 1 && !list.hasPendingAdapterUpdates() && list.getChildAdapterPosition(list.getChildAt(0)) == 0 }
        tap(list.getChildAt(0).requireViewById(R.id.cvItemView))
        val opened = shadowOf(activity).nextStartedActivity
        // b is marked as a favourite straight in the database while the detail screen is out. The
        // RESULT_OK that follows should make the favourites list reload with two items.
        runBlocking { performSuspending(GlobalContext.get().get<CameraRoomDatabase>(), false, true, FavoriteUpdate(true, b.id)) }
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, null)
        waitFor { activity.adapter.itemCount == 2 }
    }

    @Test
    fun detailStartsAtTheGivenPositionOfTheNewestFirstListWithItsDate() {
        val a = photo("a.jpg", 1_700_000_000_000)
        val b = photo("b.jpg", 1_700_000_100_000)
        // Position 1 of the newest-first list is a, the older photo.
        val activity = detail(position = 1)
        waitFor { activity.getCurrentItem() == a }
        // The expected text uses the pattern "dd MMM yyyy, HH:mm" with Locale.UK, so it matches
        // only if the screen's formatting gives the same text.
        assertEquals(SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.UK).format(Date(a.savedTime)), activity.binding.dateText.text)
        assertEquals(View.VISIBLE, activity.binding.editButton.visibility)
    }

    @Test
    fun aVideoPlaysInlineWithItsSeekBar() {
        // The file holds only 16 zero bytes; the test checks the tag and visibility changes, not
        // playback.
        val file = File(app.filesDir, "v.mp4").apply { writeBytes(ByteArray(16)) }
        runBlocking { dao().insertCamera(GalleryItem(0, file.path, "VIDEO", false, 1)) }
        val list = detail(videoTab = true).binding.mediaRecyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val page = (list.findViewHolderForAdapterPosition(0) as PhotoDetailAdapter.PhotoViewHolder).binding
        // The video view's tag carries the file path of the page's item.
        assertEquals(file.path, page.videoViewDetail.tag)
        assertEquals(View.GONE, page.seekBar.visibility)
        tap(page.btnPlay)
        // Play is expected to show the seek bar and duration and hide the play button.
        assertEquals(View.VISIBLE, page.seekBar.visibility)
        assertEquals(View.VISIBLE, page.tvDuration.visibility)
        assertEquals(View.GONE, page.btnPlay.visibility)
    }

    @Test
    fun favouriteToggleStoresTheFlagShowsTheHintAndReportsAChange() {
        val a = photo("a.jpg", 1)
        val activity = detail()
        tap(activity.binding.favoriteButton)
        // The favourites query must return a alone once the toggle has been stored.
        waitFor { rows("IMAGE", favourites = true).map { it.id } == listOf(a.id) }
        assertEquals(app.getString(R.string.added_favorite_successfully), hint(activity))
        // RESULT_OK tells the screen that opened the detail that an item changed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.mediaItems.single().isFavorite)
    }

    @Test
    fun deleteRemovesTheFileAndTheRowOnlyOnceConfirmed() {
        val a = photo("a.jpg", 1)
        val activity = detail()
        tap(activity.binding.deleteButton)
        // tvKeep cancels the delete and the file stays; only tvDelete on the second attempt
        // removes it.
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.tvKeep))
        assertTrue(File(a.path).exists())
        tap(activity.binding.deleteButton)
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.tvDelete))
        waitFor { activity.isFinishing }
        assertFalse(File(a.path).exists())
        assertEquals(emptyList<GalleryItem>(), rows("IMAGE"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun renameKeepsTheExtensionAndRefusesATakenOrEmptyName() {
        val a = photo("a.jpg", 1)
        photo("b.jpg", 2)
        // Position 1 is a, so the dialog starts with a's name.
        val activity = detail(position = 1)
        more(activity, R.id.tvRename)
        val dialog = ShadowDialog.getLatestDialog() as RenameDialog
        val name = dialog.binding.etRename
        // The name is shown without its extension.
        assertEquals("a", name.text.toString())
        // A blank name disables the save button.
        name.setText(" ")
        assertFalse(dialog.binding.tvSave.isEnabled)
        // "b" is already taken by b.jpg, so saving keeps the dialog open and leaves a.jpg
        // untouched.
        name.setText("b")
        tap(dialog.binding.tvSave)
        assertTrue(dialog.isShowing)
        assertTrue(File(a.path).exists())
        name.setText("c")
        tap(dialog.binding.tvSave)
        // Renaming to "c" keeps the .jpg extension.
        val renamed = File(app.filesDir, "c.jpg")
        assertTrue(renamed.exists() && !File(a.path).exists())
        assertFalse(dialog.isShowing)
        assertEquals(app.getString(R.string.rename_successfully), hint(activity))
        // The database row is updated to the new path off the main thread, hence the wait.
        waitFor { rows("IMAGE").any { it.imgUrl == renamed.path } }
    }

    @Test
    fun shareSendsAProviderUriThroughAChooser() {
        val a = photo("a.jpg", 1)
        val send = Intent(Intent.ACTION_SEND).setType("image/*")
        shadowOf(app.packageManager).addResolveInfoForIntent(send, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "Share" }
        })
        val activity = detail()
        tap(activity.binding.shareButton)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared URI comes from the app's content provider and carries read permission for the
        // receiving app.
        assertEquals("com.v1.hdcamera.zoomcamera.procam.provider", uri.authority)
        assertTrue(shared.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /** Robolectric 4.18's own WallpaperManager shadow cannot load on SDK 35; this one records the set bitmap and screens. */
    @Implements(WallpaperManager::class)
    class RecordingWallpaper {
        /**
         * The last call is kept in the companion, so a test can read it without holding the shadow
         * instance.
         */
        companion object { var set: Bitmap? = null; var which = 0 }
        @Implementation
        fun setBitmap(bitmap: Bitmap?): Unit { set = bitmap; which = WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK }
        @Implementation
        fun setBitmap(bitmap: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int { set = bitmap; Companion.which = which; return 1 }
    }

    /** The picker offers home, lock and both; the photo is cropped to the screen and set as the wallpaper. */
    @Test
    @Config(shadows = [RecordingWallpaper::class])
    fun wallpaperPickerOffersTheScreensAndCropsThePhotoToTheScreen() {
        val a = photo("a.jpg", 1)
        val activity = detail()
        more(activity, R.id.tvSetAsWallpaper)
        val picker = ShadowDialog.getLatestDialog()
        // All three options, home and lock, home, and lock, must be visible in the picker.
        for (id in listOf(R.id.ctlHomeAndLockScreen, R.id.ctlHomeScreen, R.id.ctlLockScreen)) assertTrue(picker.requireViewById<View>(id).isShown)
        val screen = activity.resources.displayMetrics
        val cropped = WallpaperDialogHelper(activity, Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888), a.path) {}
            .cropToScreen(activity, Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888))
        assertEquals(screen.widthPixels to screen.heightPixels, cropped.width to cropped.height)
        tap(picker.requireViewById(R.id.ctlHomeScreen))
        waitFor { RecordingWallpaper.set != null }
        assertEquals(screen.widthPixels, RecordingWallpaper.set!!.width)
        // Choosing the home screen alone is expected to set only FLAG_SYSTEM.
        assertEquals(WallpaperManager.FLAG_SYSTEM, RecordingWallpaper.which)
    }

    /** A square photo on the 320x470 screen scales to 469.99 px high; the crop still fills the screen. */
    @Test
    fun aSquarePhotoCropsToTheWholeScreen() {
        val screen = app.resources.displayMetrics
        // The helper is built on the application context with an empty path, since only
        // cropToScreen is exercised.
        val cropped = WallpaperDialogHelper(app, Bitmap.createBitmap(19, 19, Bitmap.Config.ARGB_8888), "") {}
            .cropToScreen(app, Bitmap.createBitmap(19, 19, Bitmap.Config.ARGB_8888))
        assertEquals(screen.widthPixels to screen.heightPixels, cropped.width to cropped.height)
    }

    /** A photo saved sideways (EXIF 90°) is turned upright first, so the wallpaper has the screen's shape. */
    @Test
    @Config(shadows = [RecordingWallpaper::class])
    fun aSidewaysPhotoIsTurnedBeforeItIsCroppedForTheWallpaper() {
        // The companion can still hold a bitmap from an earlier test, so it is cleared before
        // waiting on it.
        RecordingWallpaper.set = null
        val a = photo("a.jpg", 1)
        // The EXIF tag marks the 8x6 JPEG as turned 90 degrees, so upright it is 6x8.
        ExifInterface(a.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }
        val activity = detail()
        more(activity, R.id.tvSetAsWallpaper)
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.ctlHomeScreen))
        waitFor { RecordingWallpaper.set != null }
        val screen = activity.resources.displayMetrics
        // After turning and cropping, the set wallpaper must have exactly the screen's width and
        // height.
        assertEquals(screen.widthPixels to screen.heightPixels, RecordingWallpaper.set!!.width to RecordingWallpaper.set!!.height)
        RecordingWallpaper.set = null
    }

    @Test
    fun detailsShowTheFileSizeTypeAndDimensions() {
        val a = photo("a.jpg", 1)
        val activity = detail()
        more(activity, R.id.tvDetails)
        val dialog = ShadowDialog.getLatestDialog() as MediaInfoDialog
        fun text(id: Int) = dialog.requireViewById<TextView>(id).text.toString()
        assertEquals(a.path, text(R.id.tvPath))
        assertEquals("image/jpg", text(R.id.tvType))
        // The size uses integer division by 1024, so a 900-byte file would show "0 KB".
        assertEquals("${File(a.path).length() / 1024} KB", text(R.id.tvSize))
        // The resolution matches the 8x6 bitmap that photo() wrote.
        assertEquals("8 x 6", text(R.id.tvResolution))
    }

    @Test
    fun downloadCopiesThePhotoToPublicPictures() {
        photo("a.jpg", 1)
        val activity = detail()
        more(activity, R.id.tvDownload)
        waitFor { hint(activity) == app.getString(R.string.downloaded_successfully) }
        // The copy keeps the original file name in the public Pictures directory.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.jpg").exists())
        // The loading dialog must be closed once the download has finished.
        assertFalse(activity.loadingDialog.isShowing)
    }

    @Test
    fun editOpensThePhotoEditor() {
        val a = photo("a.jpg", 1)
        val activity = detail()
        tap(activity.binding.editButton)
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals("com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity", edit.component!!.className)
        // The editor receives the photo's plain file path in URI_FROM_HOME.
        assertEquals(a.path, edit.getStringExtra("URI_FROM_HOME"))
    }

    /** The single-item screen: nothing in the app starts it, so it is opened with the extra it reads. */
    @Test
    fun singleItemDetailShowsDetailsAndDeletes() {
        val a = photo("a.jpg", 1)
        val intent = Intent(app, PhotoDetailReskin2Activity::class.java).putExtra("MEDIA_ITEM_DETAIL", a)
        // The screen is built straight from an intent carrying the item under MEDIA_ITEM_DETAIL.
        val activity = Robolectric.buildActivity(PhotoDetailReskin2Activity::class.java, intent).setup().get()
        // For an image, the video view is hidden.
        assertEquals(View.GONE, activity.binding.videoView.visibility)
        // On this screen infoButton opens the details dialog directly, without going through a
        // More pop-up.
        tap(activity.binding.infoButton)
        assertEquals("8 x 6", (ShadowDialog.getLatestDialog() as MediaInfoDialog).requireViewById<TextView>(R.id.tvResolution).text.toString())
        tap(activity.binding.deleteButton)
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.tvDelete))
        // Deleting finishes the screen and removes both the file and its row.
        waitFor { activity.isFinishing }
        assertFalse(File(a.path).exists())
        assertEquals(emptyList<GalleryItem>(), rows("IMAGE"))
    }
}
