package langsupport

import android.app.Activity

/** The language screen's ad wait; [timeoutMs] comes from the screen config. */
class TimeoutHandler(val activity: Activity) {
    var timeoutMs = 0L
}
