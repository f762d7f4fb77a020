// Stands in for the Vungle mediation adapter (not served): j/k read its banner and interstitial listeners.
package com.vungle.mediation

import com.google.android.gms.ads.mediation.MediationInterstitialListener

class VungleInterstitialAdapter {
    @JvmField var bannerListener: MediationInterstitialListener? = null
    @JvmField var interstitialListener: MediationInterstitialListener? = null

    companion object {
        @JvmStatic fun j(adapter: VungleInterstitialAdapter) = adapter.bannerListener
        @JvmStatic fun k(adapter: VungleInterstitialAdapter) = adapter.interstitialListener
    }
}
