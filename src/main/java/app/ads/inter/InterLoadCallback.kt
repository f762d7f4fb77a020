/*
 * Receives the outcome of one interstitial load started by InterstitialManager.loadAd and writes
 * it into the shared InterModel for that key. Either outcome sets the load state back to
 * NOT_LOADING, so the next loadAd for the key is no longer refused, and logs a tracking event
 * tagged with the ad tag and screen name. For the "load_and_show" action, a success hands straight
 * on to InterstitialManager.showAd, while a failure goes to launchNextIntent.
 */
package app.ads.inter

import android.app.Activity
import android.content.Context
import android.util.Log
import com.applovin.impl.t8_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Locale
import model.InterModel
import state.LoadState
import tracking.EventTracker

class InterLoadCallback(
    val model: InterModel,
    val adUnitId: String,
    val context: Context,
    val adTag: String,
    val screenName: String,
    val key: String,
    val loadAction: String
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        model.ad = ad
        model.loadState = LoadState.NOT_LOADING
        Log.d("InterManagerTag", "Quảng cáo $adUnitId tải thành công!")
        // The paid-event listener is attached to the ad now held in the model, and it is given the
        // application context rather than the loading screen's context.
        model.ad?.onPaidEventListener = t8_2(model, context.applicationContext, adTag, screenName)
        EventTracker.logEvent(context, adTag, screenName, "onLoaded")
        // "load_and_show", as this load was asked for, shows the ad as soon as it has loaded
        if (loadAction.lowercase(Locale.ROOT) == "load_and_show") {
            InterstitialManager.showAd(context as Activity, key, null)
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        model.ad = null
        model.loadState = LoadState.NOT_LOADING
        Log.d("InterManagerTag", "Quảng cáo $adUnitId tải thất bại!")
        // The failure code is appended to the event name; for example, code 3 gives "onLdFail3".
        EventTracker.logEvent(context, adTag, screenName, "onLdFail${loadAdError.code}")
        // With "load_and_show" no ad will close, so navigation continues here.
        if (loadAction.lowercase(Locale.ROOT) == "load_and_show") {
            InterstitialManager.launchNextIntent(context, key)
        }
    }

}
