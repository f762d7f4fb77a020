// Stands in for Google Mobile Ads mediation (play-services-ads, not served): app-open loading and
// the banner/interstitial listeners an adapter reports to.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError

class MediationAppOpenAdConfiguration
interface MediationAppOpenAd
interface MediationAppOpenAdCallback : MediationAdCallback

interface MediationAdLoadCallback<A, C> {
    fun onFailure(error: AdError)
}

interface MediationInterstitialListener {
    fun onAdLoaded(adapter: Any?)
    fun onAdFailedToLoad(adapter: Any?, error: AdError)
    fun onAdOpened(adapter: Any?)
    fun onAdClosed(adapter: Any?)
    fun onAdLeftApplication(adapter: Any?)
    fun onAdClicked(adapter: Any?)
}
