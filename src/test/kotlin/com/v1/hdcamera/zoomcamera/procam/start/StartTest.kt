/*
 * Checks start-up as the manifest wires it. The application is MyApplication, the launcher intent
 * resolves to the splash screen, and once the main looper idles that screen shows a text beginning
 * with "Loading". The Koin graph that MyApplication starts must resolve the DAO, the repository
 * and three view models; no test here starts Koin itself.
 */
package com.v1.hdcamera.zoomcamera.procam.start

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.brushes.DrawViewModel
import app.gallery2.GalleryViewModel
import camera.data.CameraRepository
import ch.CameraDao
import com.obvero.ui.splash.SplashActivity
import com.v1.hdcamera.zoomcamera.procam.MyApplication
import ji.SettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's start: MyApplication from the manifest, its Koin graph, and the launcher screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Robolectric makes a new application per test, and that application starts Koin again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherShowsTheSplashWithItsText() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Lets posted UI work set the screen's texts.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        // Walks the view tree depth-first and collects each TextView's text.
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        // On failure, the message lists every text found.
        assertTrue(texts.toString(), texts.any { it.startsWith("Loading") })
    }

    @Test
    fun koinGraphResolvesRepositoriesDaoAndViewModels() {
        // The global context started by MyApplication.
        val koin = KoinPlatform.getKoin()
        // Each get throws if a definition or one of its dependencies is missing.
        koin.get<CameraDao>()
        koin.get<CameraRepository>()
        koin.get<GalleryViewModel>()
        koin.get<DrawViewModel>()
        koin.get<SettingsViewModel>()
    }
}
