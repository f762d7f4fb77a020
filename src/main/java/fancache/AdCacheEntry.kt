package fancache

import com.facebook.ads.InterstitialAd
import state.LoadState

/** One cached Audience Network interstitial and its load state. */
class AdCacheEntry {
    var tag: String = ""
    var isNew: Boolean? = null
    var loadState = LoadState.NOT_LOADING
    var ad: InterstitialAd? = null
}
