package d6

import android.app.Activity
import android.content.Intent
import app.ads.AdManager
import callbacks.InterstitialListener

/** The intro's preloaded interstitial: shown before [nextIntent], which opens after it either way. */
object NativeAdCache {
    var nextIntent: Intent? = null

    fun showInterstitial(activity: Activity, adUnitId: String, onNext: () -> Unit) {
        val next = nextIntent
        nextIntent = null
        AdManager.showInterstitialAd(activity, adUnitId, next, object : InterstitialListener {
            override fun onNextAction() = onNext()
        })
    }
}
