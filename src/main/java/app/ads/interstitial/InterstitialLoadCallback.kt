package app.ads.interstitial

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ad.PaidEventListener
import state.LoadState
import tracking.EventTracker

/**
 * Callback when interstitial has been load
 */
class InterstitialLoadCallback(
    private val owner: SimpleInterstitialAd,
    private val context: Context,
    private val trackingKey: String
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Set interstitialAd null and set load status
        owner.interstitialAd = null
        // load() refuses only while the state is LOADING, so resetting it here lets a new request
        // start after a failure.
        owner.loadState = LoadState.NOT_LOADING

        Log.d(owner.tag, "callback onAdFailedToLoad, Quảng cáo tải thất bại! $loadAdError")

        owner.listener?.onAdFailedToLoad(loadAdError, null)

        // The event name carries the error code, e.g. code 3 gives "onLdFail3".
        val loadF = "onLdFail" + loadAdError.code
        EventTracker.track(context, owner.trackingKey, trackingKey, loadF)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val TAG = owner.tag

        // onAdLoaded() will be called after ad be requested success and preload
        Log.v(TAG, "callback adLoaded")

        // Set interstitialAd and status
        owner.interstitialAd = interstitialAd
        // The request has finished, so a later load() is no longer blocked.
        owner.loadState = LoadState.NOT_LOADING
        val trackingKey = owner.trackingKey

        Log.d(TAG, "...request $trackingKey success")

        // Setup callback when paid ad (record ecpm, ...)
        owner.interstitialAd?.onPaidEventListener =
            PaidEventListener(owner, context, this.trackingKey, 14)

        // Call listener
        owner.listener?.onAdLoaded()

        val loadS = "onLoaded"
        EventTracker.track(context, owner.trackingKey, this.trackingKey, loadS)

        // Show newly loaded ad immediately
        if (owner.showImmediately) {
            Log.v(TAG, "...show inter ad immediately")
            // The ad is stored above before this call, so show() takes its non-null path. load()
            // clears showImmediately, so this runs only if the flag was set after load() was
            // called.
            owner.show(context)
        }
    }
}
