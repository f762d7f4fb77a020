/*
 * Stores the options of one native ad unit and answers every load or show call by handing the
 * listener a no-fill error. The setup, option and show methods come under several names that all
 * forward to setup, setOptions or load, so any of them may be called in any order. Of the setup
 * arguments only showMediaView, the listener and the two flags are kept; the media, label and link
 * strings are dropped. After destroy the listener is null and loads report nothing.
 */
package s5

import android.app.Activity
import android.widget.FrameLayout
import banner.BannerAdListener
import com.google.android.gms.ads.LoadAdError

/**
 * One native ad unit. The ad SDK is not available, so no ad loads: load and show leave the
 * container empty and report a failed load to the listener.
 */
class NativeAdHolder(val adId: String, val adName: String) {
    var listener: BannerAdListener? = null
    var showMediaView = true
    var enableTimeout = false
    var enableRefresh = false

    /**
     * Replaces the listener even with null, which silences later failure reports.
     */
    fun setup(showMediaView: Boolean, mediaControl: String, mediaColor: String?, mediaRes: String?, listener: BannerAdListener?, extra: Any?) {
        this.showMediaView = showMediaView
        this.listener = listener
    }

    fun configure(showMediaView: Boolean, mediaControl: String, mediaColor: String?, mediaRes: String?, listener: BannerAdListener?, extra: Any?) =
        setup(showMediaView, mediaControl, mediaColor, mediaRes, listener, extra)

    fun setOptions(enableTimeout: Boolean, enableRefresh: Boolean, label: String, button: String, privacy: String, terms: String) {
        this.enableTimeout = enableTimeout
        this.enableRefresh = enableRefresh
    }

    fun setup(enableTimeout: Boolean, enableRefresh: Boolean, label: String, button: String, privacy: String, terms: String) =
        setOptions(enableTimeout, enableRefresh, label, button, privacy, terms)

    fun load(activity: Activity, container: FrameLayout?, show: Boolean) {
        // The failure is reported before load returns, and enableTimeout and enableRefresh change
        // nothing here.
        listener?.onAdFailedToLoad(LoadAdError.noFill())
    }

    /**
     * The load flag is ignored; show always calls load with show set to true.
     */
    fun show(activity: Activity, container: FrameLayout?, load: Boolean) = load(activity, container, true)

    // The language and intro screens' names for the calls above.
    fun setupCtaStyle(showMediaView: Boolean, mediaControl: String, mediaColor: String?, mediaRes: String?, listener: BannerAdListener?, extra: Any?) =
        setup(showMediaView, mediaControl, mediaColor, mediaRes, listener, extra)

    fun setupLabels(enableTimeout: Boolean, enableRefresh: Boolean, label: String, button: String, privacy: String, terms: String) =
        setOptions(enableTimeout, enableRefresh, label, button, privacy, terms)

    fun configureFlags(enableTimeout: Boolean, enableRefresh: Boolean, label: String, button: String, privacy: String, terms: String) =
        setOptions(enableTimeout, enableRefresh, label, button, privacy, terms)

    fun loadAndShow(activity: Activity, container: FrameLayout?, show: Boolean) = load(activity, container, show)

    fun attach(activity: Activity, container: FrameLayout?, show: Boolean) = load(activity, container, show)

    fun show(activity: Activity, container: FrameLayout?) = load(activity, container, true)

    fun destroy() {
        listener = null
    }
}
