/*
 * Robolectric tests that drive IntroActivity's slide pager through its next buttons, with the
 * "screen_intro" remote config default deciding which slides appear. The first test taps tv_next
 * through four slides and checks that the tap on the last one starts the home screen and finishes
 * the intro. The second sets a JSON default that puts an ad slide into the pager, then checks that
 * the full-screen ad hides once btn_next is tapped. After each test, tearDown resets the default
 * to an empty string and stops the global Koin context.
 */
package com.v1.hdcamera.zoomcamera.procam.language

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obvero.ui.intro.IntroActivity
import com.v1.hdcamera.zoomcamera.procam.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroFlowTest {
    @After
    fun tearDown() {
        // The empty string replaces the JSON that the ad test sets on the shared instance, so no
        // test sees another test's slide layout.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("screen_intro" to ""))
        stopKoin()
    }

    @Test
    fun nextWalksTheSlidesAndTheLastOneGoesHome() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = activity.requireViewById<ViewPager2>(R.id.vpIntro)
        val next = activity.requireViewById<View>(R.id.tv_next)
        // With no config set, the pager holds four slides.
        assertEquals(4, pager.adapter!!.itemCount)
        // Three taps move the pager from index 0 to index 3. Idling the main looper after each tap
        // lets the page change run before the next click.
        repeat(3) {
            next.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, pager.currentItem)
        // No screen has been started before the last slide is reached.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // A tap on the last slide leaves the pager and opens the home activity.
        next.performClick()
        assertEquals(
            "com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun configuredAdSlideShowsTheFullAdUntilItsNextIsTapped() {
        FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(mapOf<String, Any>("screen_intro" to "{\"showIntro2\":false,\"nativePosition1\":1}"))
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // Lets the work that the activity posts at start, including showing the ad, run before the
        // views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // slides 1, 3 and 4 behind one ad slide
        assertEquals(4, activity.requireViewById<ViewPager2>(R.id.vpIntro).adapter!!.itemCount)
        val fullAd = activity.requireViewById<View>(R.id.fr_ad_full)
        assertEquals(View.VISIBLE, fullAd.visibility)
        // btn_next is a different button from tv_next; it sits on the full ad.
        activity.requireViewById<View>(R.id.btn_next).performClick()
        assertEquals(View.GONE, fullAd.visibility)
    }
}
