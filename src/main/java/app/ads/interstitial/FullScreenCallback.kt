/*
 * Turns the ad SDK's full-screen events for one SimpleInterstitialAd into changes to the shared
 * adVisible flag, calls on the owner's listener, and tracking events. A dismissal or a failure to
 * show clears adVisible. Either one also runs the listener's next action when the owner's
 * showNextBeforeAd is false, because show() runs it only when that flag is true. An impression or
 * a shown event sets adVisible, which the delayed checks in show() read.
 */
package app.ads.interstitial

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import util.adVisible
import adsource.AdSourceTracker
import tracking.EventTracker

/**
 * Callback for the full screen content events of the interstitial ad
 */
class FullScreenCallback(
        private val owner: SimpleInterstitialAd,
        private val context: Context,
        private val trackingKey: String
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        // Nothing to do on click
    }

    override fun onAdDismissedFullScreenContent() {
        val TAG = owner.tag
        Log.v(TAG, "callback onAdDismissedFullScreenContent")

        adVisible = false

        owner.listener?.onAdDismissed()

        // Requires shown next activity before ad show. So if not, call after ad closed.
        if (!owner.showNextBeforeAd) {
            // This runs only when showNextBeforeAd is false, which is when the delayed checks in
            // show() skip the next action, so the next action happens after the ad closes.
            owner.listener?.onNextAction()
            Log.v(
                    TAG,
                    "...call next action because not call it before (isShowNextActivityBeforeAd = false)"
            )
        }

        Log.v(TAG, "...ad ${owner.adName} closed.")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        val TAG = owner.tag
        Log.v(TAG, "callback onAdFailedToShowFullScreenContent")

        adVisible = false

        owner.listener?.onAdFailedToShow(adError)

        // Requires shown next activity before ad show. So if not, call after ad fail to show
        if (!owner.showNextBeforeAd) {
            owner.listener?.onNextAction()
            Log.v(
                    TAG,
                    "...call next action because not call it before (isShowNextActivityBeforeAd = false)"
            )
        }

        Log.d(TAG, "...ad ${owner.adName} fail to show: ${adError.message}")

        // The error code is appended directly, so code 3 gives "onShFail3".
        val showF = "onShFail" + adError.code
        EventTracker.track(context, owner.trackingKey, trackingKey, showF)
    }

    override fun onAdImpression() {
        val trackingKey = owner.trackingKey
        val TAG = owner.tag
        val adName = owner.adName
        Log.v(TAG, "callback onAdImpression")

        adVisible = true

        val impressionTimeMillis = System.currentTimeMillis()

        owner.listener?.onAdImpression()

        Log.d(TAG, "...Quảng cáo $adName đã ghi nhận impression.")

        // The local trackingKey shadows the constructor property, so the first key is the owner's
        // and this.trackingKey is the show event key passed in from show().
        EventTracker.track(context, trackingKey, this.trackingKey, "onIm")
        AdSourceTracker.sourceIds
        val interstitialAdSourceId:String?=owner.interstitialAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceId
        AdSourceTracker.trackImpression(context, adName,interstitialAdSourceId)

        // A null anywhere in the chain gives "0", which is not in flaggedAdSourceIds, so an ad
        // with an unknown source never sends the flagged event.
        val showAdSourceId = owner.interstitialAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceId?:"0"
        if(owner.flaggedAdSourceIds.contains(showAdSourceId)){
            EventTracker.track(context, trackingKey, this.trackingKey, "FFF")
        }
    }

    override fun onAdShowedFullScreenContent() {
        adVisible = true
        val startShowTimeMs = System.currentTimeMillis()

        owner.listener?.onAdShown()

        Log.d(owner.tag, "...Quảng cáo ${owner.adName} đang hiển thị.")
    }
}
