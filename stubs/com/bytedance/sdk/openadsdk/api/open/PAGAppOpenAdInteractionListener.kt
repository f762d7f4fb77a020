// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): app-open ad events.
package com.bytedance.sdk.openadsdk.api.open

interface PAGAppOpenAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
}
