/*
 * Reacts to one banner's load result by updating the views kept in the shared BannerAdHolder,
 * passing the event on to the holder's listener and logging it with the screen name. The holder's
 * views and ad view have to be set before the load completes, and null ones are skipped.
 */
package bannerlistener

import android.content.Context
import android.view.View
import banner.BannerAdHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import tracking.EventTracker

/** Load events of a banner: a loaded ad replaces the shimmer; a failure hides the placement. */
class BannerLoadListener(
    private val holder: BannerAdHolder,
    private val context: Context,
    private val screenName: String,
    private val kind: Int
) : AdListener() {
    override fun onAdLoaded() {
        holder.shimmerView?.visibility = View.GONE
        holder.adContainer?.let { container ->
            container.removeAllViews()
            // Clearing the container first leaves this ad view as its only child.
            container.addView(holder.adView)
            container.visibility = View.VISIBLE
        }
        holder.listener?.onAdLoaded()
        EventTracker.logEvent(context, holder.adName, screenName, "onLoaded")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        holder.shimmerView?.visibility = View.GONE
        holder.parentView?.visibility = View.GONE
        holder.listener?.onAdFailedToLoad(error)
        EventTracker.logEvent(context, holder.adName, screenName, "onLdFail${error.code}")
    }
}
