package scheduling

import adpreload.PreloadModel
import android.app.Activity
import callbacks.InterstitialListener
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Shows a preloaded interstitial once its short delay has passed (kind 18). */
class DelayedRunnable(
    private val model: PreloadModel,
    private val callback: InterstitialListener?,
    private val ad: InterstitialAd,
    private val activity: Activity,
    private val kind: Int
) : Runnable {
    override fun run() = ad.show(activity)
}
