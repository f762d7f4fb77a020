/*
 * Drives the app's start screens under Robolectric. Each test fakes connectivity through the
 * shadow ConnectivityManager, builds a screen, runs the main looper until it is idle, and reads
 * the intent that screen started to see where the flow went. follow chains screens by building the
 * next activity from that recorded intent, so one test can walk the splash, language and intro
 * screens in order. Remote config defaults and the Koin context are process-wide, so tearDown
 * resets them after every test.
 */
package com.v1.hdcamera.zoomcamera.procam.splash

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obvero.ui.intro.IntroActivity
import com.obvero.ui.language.LanguageStartActivity
import com.obvero.ui.no_internet.NoInternetActivity
import com.obvero.ui.splash.SplashActivity
import com.obvero.ui.welcomeback.WelcomeBackActivity
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import g0.AdSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Remote config is a singleton, so overwriting the keys the tests set keeps one test's
        // defaults out of the next.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("version_filter" to "", "app_config" to "", "screen_welcomeback" to ""))
        // Koin's global context refuses a second start, and each test's application starts it
        // again.
        stopKoin()
    }

    /**
     * When offline, the active network info is cleared. When online, the active network gets Wi-Fi
     * transport capabilities, so a capability check finds a connection.
     */
    private fun network(online: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Returns early; the Unit from setActiveNetworkInfo is the function's result.
        if (!online) return shadowOf(cm).setActiveNetworkInfo(null)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are keyed by cm.activeNetwork, the network the screens under test look
        // up.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Runs the tasks queued on the main thread, so posted callbacks reach the activity before
     * anything is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so a later call returns the
     * next intent, or null.
     */
    private fun nextClass(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun offlineSplashOpensNoInternet() {
        network(false)
        // setup drives create, start and resume. While offline, the splash routes without any
        // idle.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(NoInternetActivity::class.java.name, nextClass(splash))
        assertTrue(splash.isFinishing)
    }

    /** Opens the screen [from] started (it finished), with that intent. */
    private fun follow(from: Activity): Activity {
        // Only a finished screen is followed, because each step of the flow replaces the screen
        // before it.
        assertTrue(from.isFinishing)
        val next = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        // The recorded intent is passed on so its extras arrive. idle then lets the new screen's
        // posted work run.
        return Robolectric.buildActivity(cls, next).setup().get().also { idle() }
    }

    @Test
    fun onlineStartGoesThroughLanguageAndIntroToHome() {
        network(true)
        // Uses the manifest's launcher intent, the one a home-screen launch would send.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        // All three splash gates must be done once the looper is idle, before the splash moves on.
        assertTrue(splash.remoteConfigDone && splash.consentGiven && splash.adsInitialized)
        val language = follow(splash) as LanguageStartActivity
        // follow already took the language intent, so null here proves the splash started only
        // that one screen.
        assertNull(shadowOf(splash).nextStartedActivity)
        language.requireViewById<View>(R.id.iv_check_left).performClick()
        val intro = follow(language) as IntroActivity
        // Four clicks on next, with an idle after each, page through the intro until it leaves for
        // home.
        repeat(4) { intro.requireViewById<View>(R.id.tv_next).performClick(); idle() }
        assertTrue(follow(intro) is HomeReskin2Activity)
    }

    /** An included version does not pass without the app's own signature: ads stay off and the splash moves on. */
    @Test
    fun signatureCheckKeepsAdsOffForAnIncludedVersion() {
        network(true)
        // the build sets no versionName: give the installed package one
        val version = "1.0"
        // Edits the shadow's package info, so the app reads "1.0" as its own version.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = version
        // The version filter lists exactly that installed version.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("version_filter" to "{\"includedVersions\":[\"$version\"]}"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertEquals(listOf(version), AdSettings.includedVersions)
        // The check still fails although the version is listed.
        assertFalse(AdSettings.versionCheckPassed)
        // the splash interstitial refused to load ("not allowed by version"), so the wait ends at once
        assertTrue(splash.skipToNext)
        assertEquals(LanguageStartActivity::class.java.name, nextClass(splash))
    }

    @Test
    fun returnToForegroundOpensWelcomeBack() {
        network(true)
        // Loads the app's XML defaults resource rather than single keys.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val screen = Robolectric.buildActivity(NoInternetActivity::class.java).setup()
        // Pausing and stopping and then starting again mimics a trip to the background and back.
        screen.pause().stop()
        screen.start()
        // The welcome-back intent is read from the shadow application, not from the screen.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WelcomeBackActivity::class.java.name, intent.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeBackActivity::class.java, intent).setup().get()
        assertEquals("HD Camera", welcome.findViewById<TextView>(R.id.title)!!.text.toString())
        val next = welcome.findViewById<View>(R.id.tv_continue)!!
        assertEquals(View.VISIBLE, next.visibility)
        // Continue closes the welcome-back screen.
        next.performClick()
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun noInternetRetryRestartsSplashOnceOnline() {
        network(false)
        val offline = Robolectric.buildActivity(NoInternetActivity::class.java).setup().get()
        offline.findViewById<View>(R.id.btn_retry)!!.performClick()
        // While offline, retry opens the Wi-Fi settings and not the splash.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(offline).nextStartedActivity.action)
        network(true)
        // A fresh screen is built once online, so retry sees the new connectivity.
        val online = Robolectric.buildActivity(NoInternetActivity::class.java).setup().get()
        online.findViewById<View>(R.id.btn_retry)!!.performClick()
        assertEquals(SplashActivity::class.java.name, nextClass(online))
        assertTrue(online.isFinishing)
    }
}
