package adpreload

import android.app.Activity
import android.content.Intent
import callbacks.InterstitialListener
import com.google.android.gms.ads.LoadAdError
import display.AdDisplayType

/**
 * Preloaded interstitials. The preloader holds no ad (the ad SDK is not available): a preload
 * reports failure, a show is cancelled and the pending next screen opens.
 */
object AdShowController {
    /** The native full-screen activity that follows an ad. */
    @JvmField var adFanFullName: String = ""
    /** The screen to open once the ad is over. */
    @JvmField var pendingIntent: Intent? = null

    @JvmStatic
    fun preload(model: PreloadModel, listener: InterstitialListener?) {
        listener?.onAdFailedToLoad(LoadAdError.noFill(), null)
    }

    /** The intro's name for [preload]. */
    @JvmStatic
    fun load(model: PreloadModel, listener: InterstitialListener?) = preload(model, listener)

    @JvmStatic
    fun prepareShow(activity: Activity, displayMode: AdDisplayType) {}

    @JvmStatic
    fun show(model: PreloadModel, listener: InterstitialListener?) {
        listener?.onShowFailed()
        listener?.onFinished()
    }

    /** Nothing to show: opens the pending screen, once. */
    @JvmStatic
    fun showAd(activity: Activity, adUnitId: String) {
        pendingIntent?.let { activity.startActivity(it) }
        pendingIntent = null
    }
}
