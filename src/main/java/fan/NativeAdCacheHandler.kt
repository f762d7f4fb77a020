package fan

import android.content.Context
import fancache.AdCacheEntry

/** The Audience Network interstitials, one cache entry per ad unit key. */
object NativeAdCacheHandler {
    @JvmField var adActivityName: String = ""
    @JvmField val interstitialAds = HashMap<String, AdCacheEntry>()

    /** Shows the cached ad of [adUnitId] if it has loaded. */
    @JvmStatic
    fun callShowAds(context: Context, adUnitId: String) {
        val ad = interstitialAds[adUnitId]?.ad ?: return
        if (ad.isAdLoaded) ad.show()
    }
}
