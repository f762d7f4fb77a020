package adloader

import adaction.ActionCallback
import android.app.Activity
import android.content.Context
import n6.AdUnitModel

/**
 * The app-open ad. Its ad SDK is not available, so no ad ever loads: load answers failure and
 * showAd goes straight on to the caller's next action.
 */
object AdLoader {
    /** The ad unit used when the app resumes. */
    @JvmField var resumeModel: AdUnitModel? = null
    @JvmField var appOpenResumeId: String? = null

    @JvmStatic
    fun load(activity: Activity, listener: ActionCallback) = listener.onAdFailedToLoad()

    @JvmStatic
    fun loadAppOpen(context: Context, listener: ActionCallback?) {
        listener?.onAdFailedToLoad()
    }

    @JvmStatic
    fun showAd(activity: Activity, action: ActionCallback) = action.onNextAction()
}
