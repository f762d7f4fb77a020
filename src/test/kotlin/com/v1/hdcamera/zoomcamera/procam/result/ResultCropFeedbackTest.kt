/*
 * Robolectric tests for the result screen, the crop screen and the feedback sheet, each fed with
 * real PNG files written to the cache directory. The @Before step fakes a Wi-Fi connection and
 * clears FileProvider's static root cache, so content URIs resolve against this test's data
 * directory. tap() clears the 500 ms tap gate in BitmapUtils, clicks and idles the main looper.
 * The result tests check the shown image, the download toast and the share chooser; the crop test
 * checks the square result; the feedback test checks the thank-you toast and that the sheet is
 * dismissed.
 */
package com.v1.hdcamera.zoomcamera.procam.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.common.BitmapUtils
import com.v1.hdcamera.zoomcamera.procam.ui.crop.CropImageReskin2Activity
import com.v1.hdcamera.zoomcamera.procam.ui.result.ResultReskin2Activity
import feedback.FeedbackBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResultCropFeedbackTest {
    /**
     * A getter rather than a stored value, so each access gets the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        // Marks the active network as Wi-Fi so the screens behave as if online.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // FileProvider keeps its roots in a static cache; each test has a new data dir.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Writes a blank ARGB bitmap of w by h as a PNG into the cache directory and returns the file.
     */
    private fun png(name: String, w: Int, h: Int) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Clears the gate first, so taps made in quick succession are not ignored.
     */
    private fun tap(v: android.view.View) {
        BitmapUtils.lastClickTime = 0
        v.performClick()
        idle()
    }

    @Test
    fun resultShowsTheSavedImageAndSharesIt() {
        val file = png("collage.png", 40, 30)
        val intent = Intent(app, ResultReskin2Activity::class.java)
            .putExtra("image_path", file.path).putExtra("TYPE_FUNCTION", "Photo Collage")
        val activity = Robolectric.buildActivity(ResultReskin2Activity::class.java, intent).setup().get()
        idle()
        assertNotNull(activity.binding.buttonThree.drawable)
        // Opening the result shows the download toast.
        assertEquals("Image has been downloaded", ShadowToast.getTextOfLatestToast())
        tap(activity.binding.buttonFour)
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMissingFullImageStillOpensTheResult() {
        val file = png("saved.png", 40, 30)
        // IMAGE_PATH_FULL names a file that is never written; the screen must still show the saved
        // image.
        val intent = Intent(app, ResultReskin2Activity::class.java).putExtra("image_path", file.path)
            .putExtra("IMAGE_PATH_FULL", File(app.cacheDir, "gone.png").path).putExtra("TYPE_FUNCTION", "Photo Edit")
        val activity = Robolectric.buildActivity(ResultReskin2Activity::class.java, intent).setup().get()
        idle()
        assertNotNull(activity.binding.imageOne.drawable)
    }

    @Test
    fun cropSquareReturnsASquareImage() {
        val file = png("photo.png", 200, 100)
        // The source is a 200 by 100 image passed as a file URI string.
        val intent = Intent(app, CropImageReskin2Activity::class.java).putExtra("IMAGE_CROP", Uri.fromFile(file).toString())
        val activity = Robolectric.buildActivity(CropImageReskin2Activity::class.java, intent).setup().get()
        // The image view is laid out at 400 by 400 by hand, since the crop works on the view's
        // size.
        activity.binding.imgOriginal.layout(0, 0, 400, 400)
        tap(activity.binding.square)
        assertTrue(activity.binding.square.isSelected)
        // Done writes a crop_ file in the cache directory, returns it as a content URI with
        // RESULT_OK and finishes.
        tap(activity.binding.btnDone)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("IMAGE_CROP")!!.startsWith("content://"))
        val out = app.cacheDir.listFiles()!!.single { it.name.startsWith("crop_") }
        val cropped = BitmapFactory.decodeFile(out.path)
        // The square option yields equal width and height.
        assertEquals(cropped.width, cropped.height)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun feedbackSubmitThanksAndCloses() {
        // The sheet only needs a FragmentManager, so a plain AppCompatActivity hosts it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = FeedbackBottomSheetFragment()
        sheet.show(host.supportFragmentManager, "feedback")
        idle()
        // Submitting with no input still thanks the user and closes the sheet.
        tap(sheet.binding.submitButton)
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.dialog == null || !sheet.dialog!!.isShowing)
    }
}
