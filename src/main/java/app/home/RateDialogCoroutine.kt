/*
 * Shows the rate dialog from HomeReskin2Activity once the activity can host it, and wraps that as
 * a CoroutineScope block for launching. It shares resumeReady and adLoading with the activity:
 * adLoading is set when the dialog is shown, and resumeReady is cleared whether it is shown or the
 * wait runs out.
 */
package app.home

import android.os.Bundle
import android.util.Log
import app.analytics.EventTracker
import app.dialog.RateDialog
import app.review.ReviewPrompt
import com.v1.hdcamera.zoomcamera.procam.ui.home.HomeReskin2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits up to 20 frames for the activity to be ready, then shows the rate dialog once.
suspend fun rateDialogCoroutine(activity: HomeReskin2Activity) {
        var attempts = 0
        while (attempts < 20) {
            if (
                activity.isFinishing
                || activity.isDestroyed
                || activity.adLoading
                || !activity.hasWindowFocus()
                || activity.supportFragmentManager.isStateSaved
            ) {
                // frameWait posts to the main thread's Choreographer, hence the main dispatcher;
                // each blocked attempt waits a frame plus 50 ms, so giving up takes at least 1
                // second.
                withContext(Dispatchers.Main.immediate) { frameWait() }
                delay(50)
                attempts++
                continue
            }
            if (activity.resumeReady && !activity.adLoading && !activity.isFinishing && !activity.isDestroyed) {
                // Updating both flags before show keeps a later run from showing a second dialog.
                activity.resumeReady = false
                activity.adLoading = true
                val bundle = Bundle().apply { putString("position", "setting") }
                EventTracker.logEvent(activity, "rate_show", bundle)
                Log.d("EventTracking", "rate_show: $bundle")
                RateDialog(activity).apply {
                    reviewPrompt = ReviewPrompt(activity, this)
                }.show()
            }
            return
        }
        activity.resumeReady = false
    }

/** The coroutine block HomeReskin2Activity.tryShowAd launches; the continuation slot is unused. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RateDialogCoroutine(activity: HomeReskin2Activity, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { rateDialogCoroutine(activity) }
