package task

import android.app.Activity

/** Tasks around an interstitial show (3: before, 2: after); this build shows no overlay for them. */
class ActivityTask(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {}
}
