package r6

import android.app.Activity
import android.content.Intent

/** Leaves a screen for the next one, through the full-screen native ad screen when [showNativeFull]. */
object AdRouter {
    fun openNextScreen(activity: Activity, nextAdType: String?, next: Class<*>, showNativeFull: Boolean, interId: String) =
        Navigator.start(activity, Intent(activity, next), showNativeFull, interId)
}
