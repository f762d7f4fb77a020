// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): native ad events.
package com.bytedance.sdk.openadsdk.api.nativeAd

interface PAGNativeAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
}
