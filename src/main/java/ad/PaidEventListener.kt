/*
 * One class carries two unrelated callbacks, and its four fields are reused by role. For paid
 * events, context and kind build the logged event. For the review request, ad holds a result
 * holder, context holds the activity and source holds the review manager.
 */
package ad

import android.content.Context
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import tracking.EventTracker

/**
 * Reports the paid value of an ad impression (kind 13: preloaded ad, 14: simple interstitial).
 * Kind 1 completes the in-app review request: a ReviewInfo starts the review flow.
 */
class PaidEventListener(
    private val ad: Any,
    private val context: Context,
    private val source: Any,
    private val kind: Int
) : OnPaidEventListener, OnCompleteListener<Any?> {
    /**
     * Maps the review call site's arguments onto the shared fields (holder into ad, activity into
     * context, manager into source) so the casts in onComplete line up.
     */
    constructor(activity: android.app.Activity, reviewInfo: kotlin.jvm.internal.Ref.ObjectRef<Any?>, client: com.google.android.play.core.review.ReviewManager, kind: Int) :
        this(reviewInfo, activity, client, kind)

    override fun onComplete(task: Task<Any?>) {
        // A failed request ends here: the holder stays unchanged and no review flow starts.
        if (!task.isSuccessful) return
        // Stores the result in the caller's holder before launching, so the caller can read it
        // afterwards.
        @Suppress("UNCHECKED_CAST")
        (ad as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = task.result
        (source as com.google.android.play.core.review.ReviewManager).launchReviewFlow(context as android.app.Activity, task.result as com.google.android.play.core.review.ReviewInfo)
    }

    override fun onPaidEvent(adValue: AdValue) {
        // The event name carries the kind, e.g. kind 13 logs ad_paid_13; the currency code and the
        // micros value, as a string, go as parameters.
        EventTracker.logEventParams(context, "ad_paid_$kind", adValue.currencyCode, adValue.valueMicros.toString())
    }
}
