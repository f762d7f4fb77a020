/*
 * Drives the photo editor, the background-removal screen and the generating screen under
 * Robolectric with native graphics, so the cut-out's real pixels can be checked. Before each test,
 * setUp marks the active network as Wi-Fi and writes the remote-config preferences that point at a
 * server started on loopback. After each test, tearDown stops that server and Koin. The helpers
 * form a chain: picture writes a PNG to the cache, editor opens the editor on it and waits for the
 * decoded bitmap, and remover taps a menu entry and builds the remover activity from the intent
 * the editor started.
 */
package com.v1.hdcamera.zoomcamera.procam.gallerygen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adjust.EditBackgroundFragment
import app.common.BitmapUtils
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.RemoveBackgroundReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.GeneratingReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import tableapi.TableApiServer
import java.io.File
import java.time.Duration

/** Background removal and the generating screen, reached from the photo editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBgGeneratingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Registers Wi-Fi capabilities for the active network, so any online check in the screens
        // sees a connection.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The editor's remote lists come from the table server stand-in on loopback.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
            .putString("BASE_URL_DATA_API", TableApiServer.start()).putString("KEY_TABLE_ID", TableApiServer.TABLE_ID)
            .putString("X_C_TOKEN_KEY_NAME", TableApiServer.TOKEN_KEY).putString("X_C_TOKEN", TableApiServer.TOKEN).commit()
    }

    @After
    fun tearDown() {
        // The server is started again in each setUp, and stopping Koin lets the next test's
        // application start its own graph.
        TableApiServer.stop()
        stopKoin()
    }

    /**
     * Runs every task already posted to the main looper without advancing the looper clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s of real time), idling the main looper each
     * round so work posted back from background threads gets to run; throws once the budget is
     * spent.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(250) { idle(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    /**
     * Zeroing BitmapUtils.lastClickTime before each click keeps taps made in quick succession from
     * being dropped by a click-time check; idling afterwards runs the work the click posted.
     */
    private fun tap(view: View) {
        BitmapUtils.lastClickTime = 0L
        view.performClick()
        idle()
    }

    /** A 60x40 picture: white, with a red 20x20 square in the middle unless [plain]. */
    private fun picture(plain: Boolean = false): String {
        // The square covers x 20..39 and y 10..29, so (30, 20) is red and a corner such as (2, 2)
        // stays white; the first test checks both points.
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (!plain) for (x in 20 until 40) for (y in 10 until 30) bitmap.setPixel(x, y, Color.RED)
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    /** The editor as Home opens it after the picker, with the photo loaded. */
    private fun editor(photo: String): PhotoEditReskin2Activity {
        val intent = Intent(app, PhotoEditReskin2Activity::class.java)
            .putExtra("TYPE_FUNCTION", "Photo Edit").putExtra("URI_FROM_HOME", photo)
        val activity = Robolectric.buildActivity(PhotoEditReskin2Activity::class.java, intent).setup().get()
        // Decoding happens asynchronously, so the wait lasts until filteredBitmap is the
        // 60-pixel-wide picture.
        waitFor("photo") { activity.filteredBitmap?.width == 60 }
        return activity
    }

    /** Taps the editor's "remove background" menu entry and opens the screen it asks for. */
    private fun remover(activity: PhotoEditReskin2Activity): Pair<Intent, RemoveBackgroundReskin2Activity> {
        // Position 4 of the menu is taken as the remove-background entry; the list is scrolled
        // first because a view holder exists only for a laid-out position.
        val menu: RecyclerView = activity.binding.rvMenu
        menu.scrollToPosition(4)
        waitFor("menu") { menu.findViewHolderForAdapterPosition(4) != null }
        tap(menu.findViewHolderForAdapterPosition(4)!!.itemView)
        // The editor starts the remover for a result, and the request is returned so the test can
        // later feed the remover's result back to the editor.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        return request to Robolectric.buildActivity(RemoveBackgroundReskin2Activity::class.java, request).setup().get()
    }

    @Test
    fun removeBackgroundCutsOutTheSubjectAndTheEditorTakesItAsALayer() {
        val activity = editor(picture())
        val (request, remover) = remover(activity)
        // The cut-out finishes off the main thread, so the status text is polled until it reads
        // the success string.
        waitFor("cut-out") { remover.binding.textStatus.text == app.getString(R.string.successfully) }
        assertEquals(View.VISIBLE, remover.binding.groupResult.visibility)
        tap(remover.binding.btnSave)
        val result = shadowOf(remover)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The remover hands back the cut-out as a URI string in REMOVED_BG_URI, and its file path
        // is decoded directly.
        val cutOut = BitmapFactory.decodeFile(Uri.parse(result.resultIntent.getStringExtra("REMOVED_BG_URI")).path)
        // The white background at (2, 2) must now be fully transparent, while the red square at
        // (30, 20) is kept.
        assertEquals(Color.TRANSPARENT, cutOut.getPixel(2, 2))
        assertEquals(Color.RED, cutOut.getPixel(30, 20))
        // Delivering the result to the editor must add the cut-out as a layer and open
        // EditBackgroundFragment.
        shadowOf(activity).receiveResult(request, result.resultCode, result.resultIntent)
        waitFor("cut-out layer") { activity.binding.logoView.insertAfterRemoveComponent != null }
        assertTrue(activity.supportFragmentManager.fragments.any { it is EditBackgroundFragment })
    }

    @Test
    fun aPlainPictureHasNoBackgroundToRemove() {
        val (_, remover) = remover(editor(picture(plain = true)))
        // A picture with no subject makes the remover show a refusal toast instead of a result.
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.background_cannot_be_removed) }
        assertTrue(remover.binding.textStatus.text != app.getString(R.string.successfully))
    }

    @Test
    fun generatingCountsToAHundredThenOpensTheResult() {
        val activity = editor(picture())
        tap(activity.binding.tvSave)
        // Three seconds of looper time let the save finish before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val saved = shadowOf(activity).nextStartedActivity
        assertEquals(GeneratingReskin2Activity::class.java.name, saved.component!!.className)
        // Robolectric runs the 3 s count's frames as the looper idles.
        val generating = Robolectric.buildActivity(GeneratingReskin2Activity::class.java, saved).setup().get()
        // The generating screen counts over 3 s, so advancing the clock by 3 s brings the progress
        // to 100 and starts the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(100, generating.binding.progressBar.progress)
        assertEquals("100", generating.binding.progressText.text.toString())
        val next = shadowOf(generating).nextStartedActivity
        assertEquals(ResultReskin2Activity::class.java.name, next.component!!.className)
        // The result screen must receive the same image_path the editor saved, with the
        // TYPE_FUNCTION carried through.
        assertEquals(saved.getStringExtra("image_path"), next.getStringExtra("image_path"))
        assertEquals("Photo Edit", next.getStringExtra("TYPE_FUNCTION"))
        assertTrue(generating.isFinishing)
    }
}
