// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): interstitial ad events.
package com.bytedance.sdk.openadsdk.api.interstitial

interface PAGInterstitialAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
}
