package base

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.interstitial.SimpleInterstitialAd
import display.AdDisplayType

/** Common state of a full-screen ad: reload and close-button options, and showing it. */
abstract class BaseAdWrapper {
    var autoReload = true
    var hasCloseButton = false

    val isAppInForeground: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Shows the loaded ad over [context] (an activity). */
    fun displayAd(context: Context, displayType: AdDisplayType) {
        val activity = context as? Activity ?: return
        (this as? SimpleInterstitialAd)?.interstitialAd?.show(activity)
    }

    /** Shows the ad as soon as its load completes. */
    fun showWhenReady(context: Context, displayType: AdDisplayType) {
        (this as? SimpleInterstitialAd)?.showImmediately = true
    }
}
