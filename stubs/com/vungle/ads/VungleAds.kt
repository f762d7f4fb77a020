// Stands in for the Vungle SDK (not served) under minified names: q_2 = BaseAd, k1_2 = VungleError,
// p_2 = BaseAdListener, f0_2 = InterstitialAdListener, c_2 = AdConfig, d0_2 = AppOpenAd (loads no ad).
package com.vungle.ads

import android.content.Context

open class q_2

class k1_2(val code: Int, message: String?) : Exception(message)

interface p_2 {
    fun onAdClicked(ad: q_2)
    fun onAdEnd(ad: q_2)
    fun onAdFailedToLoad(ad: q_2, error: k1_2)
    fun onAdFailedToPlay(ad: q_2, error: k1_2)
    fun onAdImpression(ad: q_2)
    fun onAdLeftApplication(ad: q_2)
    fun onAdLoaded(ad: q_2)
    fun onAdStart(ad: q_2)
}

interface f0_2 : p_2

open class AdConfig {
    fun setAdOrientation(orientation: Int) {}
}
typealias c_2 = AdConfig

class d0_2(context: Context, val placementId: String, config: AdConfig) : q_2() {
    private var listener: Any? = null

    fun setAdListener(listener: Any?) { this.listener = listener }

    /** No SDK: every load fails. */
    fun load(adMarkup: String?) {
        (listener as? p_2)?.onAdFailedToLoad(this, k1_2(10001, "Vungle SDK not available"))
    }
}
