/*
 * Counts started activities to tell when the whole app leaves the foreground and comes back to it.
 * It also keeps the activity that was most recently started or resumed, so other code can reach
 * it.
 */
package base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the current activity and calls [showWelcomeBack] when the app comes back to the
 * foreground (an activity starts while none was started).
 */
abstract class BaseApplication : Application(), Application.ActivityLifecycleCallbacks {
    var activity: Activity? = null
    private var startedActivities = 0
    private var wentToBackground = false

    abstract fun getAdjustToken(): String

    abstract fun getAdjustTokenEvent(): String

    open fun showWelcomeBack() {}

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = activity
        // The post-increment compares the count from before this start, so only the first activity
        // started after a real trip to the background calls showWelcomeBack. For example, a count
        // going from 0 to 1 with the flag set triggers it.
        if (startedActivities++ == 0 && wentToBackground) {
            wentToBackground = false
            showWelcomeBack()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // A rotation stops and restarts the activity with isChangingConfigurations true, so it
        // does not count as going to the background.
        if (--startedActivities == 0 && !activity.isChangingConfigurations) wentToBackground = true
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
