/*
 * Relays the full-screen lifecycle of one shown interstitial to the caller's optional listener,
 * the log and the event tracker, and updates InterstitialManager's shared flags. The dismiss path
 * and the failed-to-show path both clear isShowingAd and pass to handleAdClosed, which empties the
 * model, may reload it and moves navigation on. Reaching full screen sets hasNextIntent, so that
 * navigation then goes through the native activity.
 */
package app.ads.inter

import android.app.Activity
import android.util.Log
import adsource.AdSourceTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import model.InterModel
import model.InterstitialListener
import tracking.EventTracker

class InterShowCallback(
    val callback: InterstitialListener?,
    val adUnitId: String,
    val activity: Activity,
    val adTag: String,
    val screenName: String,
    val model: InterModel
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        callback?.onAdShowed()
        Log.d("InterManagerTag", "Quảng cáo $adUnitId đang hiển thị.")
        EventTracker.logEvent(activity, adTag, screenName, "onShFull")
        // Read by the launchNextIntent that handleAdClosed calls later, so the pending intent is
        // wrapped in the native activity instead of being started alone.
        InterstitialManager.hasNextIntent = true
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialManager.isShowingAd = false
        callback?.onAdFailedToShow(adError)
        System.currentTimeMillis()
        // The same close handling as a dismissal, so a show that fails still clears the model and
        // still navigates onward.
        InterstitialManager.handleAdClosed(activity, model, adUnitId, callback)
        Log.d("InterManagerTag", "Quảng cáo $adUnitId không thể hiển thị: ${adError.message}")
        EventTracker.logEvent(activity, adTag, screenName, "onShFail${adError.code}")
    }

    override fun onAdImpression() {
        callback?.onAdImpression()
        Log.d("InterManagerTag", "Quảng cáo $adUnitId đã ghi nhận impression.")
        // The source id comes from the adapter that served this ad; if the model no longer holds
        // an ad, null is passed to the tracker.
        val loadedAdapterResponseInfo = model.ad?.responseInfo?.loadedAdapterResponseInfo
        AdSourceTracker.trackAdSource(activity, adTag, loadedAdapterResponseInfo?.adSourceId)
        EventTracker.logEvent(activity, adTag, screenName, "onIm")
    }

    override fun onAdClicked() {
        Log.d("InterManagerTag", "Quảng cáo $adUnitId đã được nhấn.")
        EventTracker.logEvent(activity, adTag, screenName, "onClk")
    }

    override fun onAdDismissedFullScreenContent() {
        InterstitialManager.isShowingAd = false
        callback?.onAdDismissed()
        System.currentTimeMillis()
        InterstitialManager.handleAdClosed(activity, model, adUnitId, callback)
        Log.d("InterManagerTag", "Quảng cáo $adUnitId đã bị đóng.")
        EventTracker.logEvent(activity, adTag, screenName, "onDism")
    }
}
