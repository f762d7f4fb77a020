/*
 * Bridges the ad SDK's full-screen callbacks to the app's InterstitialListener. When the ad leaves
 * the screen either way, control passes to AdShowController.showAd, which opens the pending screen
 * once. The listener may be null; the navigation step runs regardless.
 */
package adpreload

import android.app.Activity
import callbacks.InterstitialListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Events of a shown preloaded interstitial, passed to the caller; the flow goes on when it ends. */
class InterstitialCallback(
    private val callback: InterstitialListener?,
    private val model: PreloadModel,
    private val activity: Activity,
    private val adUnitId: String,
    private val ad: InterstitialAd
) : FullScreenContentCallback() {
    /**
     * Show and impression events are forwarded as they are, with no navigation.
     */
    override fun onAdShowedFullScreenContent() { callback?.onAdShowed() }

    override fun onAdImpression() { callback?.onAdImpression() }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Failure is reported first, then onFinished, then the pending screen opens, the same
        // order as a normal dismissal.
        callback?.onAdFailedToShow(adError)
        callback?.onFinished()
        AdShowController.showAd(activity, adUnitId)
    }

    override fun onAdDismissedFullScreenContent() {
        callback?.onAdDismissed()
        callback?.onFinished()
        // A second call after another path has already opened the screen does nothing, since
        // showAd clears pendingIntent.
        AdShowController.showAd(activity, adUnitId)
    }
}
