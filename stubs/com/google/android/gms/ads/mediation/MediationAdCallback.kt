// Stands in for Google Mobile Ads mediation (play-services-ads, not served): what an adapter reports.
package com.google.android.gms.ads.mediation

interface MediationAdCallback {
    fun reportAdClicked()
    fun reportAdImpression()
    fun onAdOpened()
    fun onAdClosed()
}

interface MediationRewardedAdCallback : MediationAdCallback {
    fun onUserEarnedReward()
}
