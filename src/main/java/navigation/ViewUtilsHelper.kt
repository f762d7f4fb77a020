package navigation

import android.app.Activity
import android.content.Intent
import com.obvero.ui.intro.IntroActivity
import r6.Navigator

object ViewUtilsHelper {
    /**
     * Opens the screen the language config names and finishes [activity]: no value or one starting
     * "intro" is the intro, any other value is a [Navigator] trigger point.
     */
    fun openNextScreen(activity: Activity, nextScreen: String?, isFullActivityRequired: Boolean) {
        if (nextScreen == null || nextScreen.startsWith("intro")) {
            Navigator.start(activity, Intent(activity, IntroActivity::class.java), isFullActivityRequired, "")
        } else {
            Navigator.navigate(activity, nextScreen, isFullActivityRequired, "", 0)
        }
    }
}
