// Stands in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): rewarded ad events.
package com.bytedance.sdk.openadsdk.api.reward

class PAGRewardItem

interface PAGRewardedAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
    fun onUserEarnedReward(pAGRewardItem: PAGRewardItem?)
    fun onUserEarnedRewardFail(i: Int, str: String?)
}
