/*
 * Records an Audience Network interstitial's load result in its cache entry. On load, the ad is
 * stored and the state reset. On error, both are cleared. On dismissal, the ad is dropped.
 */
package fan

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import fancache.AdCacheEntry
import state.LoadState
import tracking.EventTracker

/** Load outcome of an Audience Network interstitial: stores it in its cache entry. */
class InterstitialLoadListener(
    private val adUnitId: String,
    private val entry: AdCacheEntry,
    private val context: Context,
    private val requestId: String,
    private val tag: String,
    private val ad: InterstitialAd
) : InterstitialAdListener {
    override fun onAdLoaded(ad: Ad) {
        entry.ad = this.ad
        entry.loadState = LoadState.NOT_LOADING
        EventTracker.logEvent(context, requestId, tag, "onLoaded")
        // An entry tagged load_and_show, in any case, is shown at once through the handler's
        // lookup by adUnitId.
        if (entry.tag.lowercase() == "load_and_show") NativeAdCacheHandler.callShowAds(context, adUnitId)
    }

    override fun onError(ad: Ad, adError: AdError) {
        entry.ad = null
        entry.loadState = LoadState.NOT_LOADING
        // The error code is appended to the event name, for example code 1001 logs onLdFail1001.
        EventTracker.logEvent(context, requestId, tag, "onLdFail${adError.errorCode}")
    }

    override fun onAdClicked(ad: Ad) {}

    override fun onLoggingImpression(ad: Ad) {}

    override fun onInterstitialDisplayed(ad: Ad) {}

    override fun onInterstitialDismissed(ad: Ad) {
        entry.ad = null
    }
}
