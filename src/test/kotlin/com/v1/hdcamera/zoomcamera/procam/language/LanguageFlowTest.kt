/*
 * Robolectric tests for LanguageStartActivity's language list, the confirm button and the back
 * button, with the "screen_language_start" remote config default switching on variant rows. The
 * list builds its rows through a background diff, so tap() lays the RecyclerView out by hand and
 * polls until a row with the wanted name exists, then clicks it. Confirming writes the choice into
 * the "data" shared preferences and opens IntroActivity. One test collapses an expanded language
 * while keeping a reference to a variant row, then taps that detached row. tearDown clears the
 * config default and stops Koin.
 */
package com.v1.hdcamera.zoomcamera.procam.language

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obvero.ui.intro.IntroActivity
import com.obvero.ui.language.LanguageStartActivity
import com.v1.hdcamera.zoomcamera.procam.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageFlowTest {
    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("screen_language_start" to ""))
        stopKoin()
    }

    /**
     * Creates, starts and resumes the activity, then returns it.
     */
    private fun launch() = Robolectric.buildActivity(LanguageStartActivity::class.java).setup().get()

    /** Waits for the list's background diff, then taps the row named [name]. */
    private fun tap(activity: LanguageStartActivity, name: String) {
        val rv = activity.requireViewById<RecyclerView>(R.id.rv_language)
        var row: View? = null
        // At most 100 passes with a 10 ms sleep each, so a missing row is waited for for about a
        // second, plus the idling time.
        for (i in 0 until 100) {
            // Runs the diff results that were posted to the main thread, so new rows reach the
            // adapter.
            shadowOf(Looper.getMainLooper()).idle()
            // The test window gets no layout pass on its own, so a fixed 480 by 2000 box is
            // measured and laid out here to give the list children to search.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 480, 2000)
            // Rows are matched by the text of their tv_name view; rows without one are skipped.
            row = (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == name }
            if (row != null) break
            Thread.sleep(10)
        }
        // If no row appears within the 100 passes, row is still null and the test fails here.
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The activity keeps its choice in the private preferences file named "data".
     */
    private fun prefs(activity: LanguageStartActivity) = activity.getSharedPreferences("data", Context.MODE_PRIVATE)

    @Test
    fun confirmSavesSelectionAndOpensIntro() {
        val activity = launch()
        tap(activity, "Fran\u00e7ais")
        // iv_check_left is the confirm button; it saves the selection and leaves the screen.
        activity.requireViewById<View>(R.id.iv_check_left).performClick()
        // The language code and the display name are stored under separate keys.
        assertEquals("fr", prefs(activity).getString("KEY_LANGUAGE", null))
        assertEquals("Fran\u00e7ais", prefs(activity).getString("KEY_REGION_NAME", null))
        assertEquals(IntroActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tapExpandsLanguageThenSelectsVariant() {
        // With isEnabled true, English becomes a group whose variants appear under it when it is
        // tapped.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("screen_language_start" to "{\"isEnabled\":true}"))
        val activity = launch()
        tap(activity, "English")
        // British only exists as a row after English has expanded. Picking it stores "en" as the
        // code and the variant name as the region name.
        tap(activity, "British")
        activity.requireViewById<View>(R.id.iv_check_left).performClick()
        assertEquals("en", prefs(activity).getString("KEY_LANGUAGE", null))
        assertEquals("British", prefs(activity).getString("KEY_REGION_NAME", null))
    }

    @Test
    fun tapOnRowLeavingTheListDoesNotCrash() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("screen_language_start" to "{\"isEnabled\":true}"))
        val activity = launch()
        tap(activity, "English")
        val rv = activity.requireViewById<RecyclerView>(R.id.rv_language)
        var british: View? = null
        // Same polling as tap(), but the British row is only found and kept, not clicked, so it
        // can be tapped after it leaves the list.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 480, 2000)
            british = (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == "British" }
            if (british != null) break
            Thread.sleep(10)
        }
        // Collapsing removes the variant rows; a tap on one still on screen has no adapter position.
        val expanded = rv.adapter!!.itemCount
        // A second tap on English collapses its variants.
        tap(activity, "English")
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (rv.adapter!!.itemCount < expanded) break
            Thread.sleep(10)
        }
        // The clicked view is no longer bound to an adapter item. The test passes if nothing
        // throws and the activity stays open.
        british!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backIsIgnoredUnlessConfigEnablesIt() {
        val activity = launch()
        // With no config default, the back press is consumed and the activity does not finish.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
