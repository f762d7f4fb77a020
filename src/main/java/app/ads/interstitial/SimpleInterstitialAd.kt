package app.ads.interstitial

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.consent.AdSdkInstance
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import state.LoadState
import settings.AdSettings2
import util.adVisible
import util.toTrackingKey
import callbacks.InterstitialListener
import tracking.EventTracker
import base.BaseAdWrapper
import display.AdDisplayType

// Class provide basic functions and attribute to operate an interstitial ad, such as load ad, show ad, ...
open class SimpleInterstitialAd(
        /** The ad unit ID of ad */
        private val adId: String,

        /**
         * Name of ad, used to check ad status whether one ad is load or not.
         */
        val adName: String
    ) : BaseAdWrapper() {

        // Define variable and constant
        /**
         * String name tag use logging
          */
        val tag = "b9ads_SimpleInterClass"

        /** Key use to send ad events */
        val trackingKey = adName.toTrackingKey()

        /** Key use to send load, show, ... event */
        val eventPrefix = "SpInCl0"

        /** Delay of the first check after the ad is shown. */
        private val showDelayMs = 1000L

        /** Delay of the fallback check after the ad is shown. */
        private val fallbackDelayMs = 2000L


        /**
         * These are ad source ids whose impressions send an extra "FFF" event from
         * FullScreenCallback.
         */
        val flaggedAdSourceIds = arrayListOf(
            "10568273599589928883",
            "11198165126854996598",
        )

        /** If current not allow show ad, following action will be cancel */
        private var showAllowed = true

        /**
         * Optional, if true, define ad will call next action as soon as possible before show ad,
         * if false, define ad will delay call next action  after ad shown
         */
        var showNextBeforeAd = true

        // Define properties
        /** Variable listener for ad event callback */
        var listener: InterstitialListener? = null

        /** Variable save state of load process state, prevent call reload when load ad request not finish it */
        var loadState: LoadState = LoadState.NOT_LOADING

        /** Display type */
        var displayType = AdDisplayType.FULL_SCREEN

        /**
         * Optional, if true, define ad will show immediately if load success
         */
        var showImmediately: Boolean = false

        /** Variable save inter ad object */
        var interstitialAd: InterstitialAd? = null

        /**
         * Configure ad
         *
         * @param allow: Allow the ad call the show ad method run or not.
         * @param nextActivityBeforeAd: Define ad will call next action as soon as possible before show ad.
         * @param listener: The listener of ad event callback.
         * @param displayType: Display Type
         * See more at [AdDisplayType]
         */
        fun configure(allow: Boolean, nextActivityBeforeAd: Boolean, listener: InterstitialListener?,
            displayType: AdDisplayType = AdDisplayType.FULL_SCREEN) {
            // load() and show() both check this flag first. When it is false, load() cancels and
            // show() cancels and calls onNextAction().
            this.showAllowed = allow // Show ad allow or not
            this.showNextBeforeAd = nextActivityBeforeAd
            this.listener = listener
            this.displayType = displayType

        }

        /**
         * Method use call to load interstitial ad, developer call method at any time need to request interstitial ad
         *
         * @param context: The context used to load the ad
         */
        fun load(context: Context) {
            // This is cleared on every load, so the ad shows as soon as it loads only if
            // showImmediately is set again after this call.
            showImmediately = false

            Log.v(tag, "function loadInter, ver: ver2, name: $adName")

            // Load Ad with context and check ad allow show or not
            val loadE = "${eventPrefix}_Ld"
            // Load events are named "SpInCl0_Ld". Each early return below records its own reason
            // before calling onLoadCancelled().
            EventTracker.track(context, trackingKey, loadE, "BeginF")

            if (!showAllowed) {
                EventTracker.track(context, trackingKey, loadE, "NGR_NotSh")

                listener?.onLoadCancelled()
                return
            }

            if (!AdSettings2.versionAllowed) {
                EventTracker.track(context, trackingKey, loadE, "NGR_NShVer")
                Log.v(tag, "...load inter return, not show ad by version")

                listener?.onLoadCancelled()
                return
            }

            // Check ad state, prevent a new request while the previous request is loading
            if (loadState == LoadState.LOADING) {
                // Only one request runs at a time. Both load callbacks set the state back to
                // NOT_LOADING.
                EventTracker.track(context, trackingKey, loadE, "NG_Lding")

                listener?.onLoadCancelled()
                return
            }
            val consentManager = AdSdkInstance.getInstance(context)
            if (!consentManager.consentInformation.canRequestAds()) {
                EventTracker.track(context, trackingKey, loadE, "NGUmp")

                listener?.onLoadCancelled()
                return
            }
            if(!AdSettings2.isNetworkAvailable(context)){
                EventTracker.track(context, trackingKey, loadE, "NGNoNet")

            }
            Log.v(tag, "...check load condition OK")
            EventTracker.track(context, trackingKey, loadE, "RqSetting")

            // Customize ad request
            loadState = LoadState.LOADING  // Set state is loading, prevent re-request when current ad is requesting

            Log.v(tag, "...load ad")

            val adRequest = AdRequest.Builder().build()

            // loadE is passed on, so the load callback's events are tracked under the load event
            // name.
            val adLoadCallback: InterstitialAdLoadCallback =
                InterstitialLoadCallback(this, context, loadE)

            // The result arrives later in InterstitialLoadCallback, which stores the ad and resets
            // loadState.
            InterstitialAd.load(context, adId, adRequest, adLoadCallback)
        }

    /**
     * Method call to show interstitial ad
     *
     * @param context: The activity context use to show ad
     */
    fun show(context: Context) {
        // Check is allow to show ad
        val showE = "${eventPrefix}_Sh"
        EventTracker.track(context, trackingKey, showE, "BeginF")

        Log.v(tag, "Function show inter simple 2.0")

        if (!showAllowed) {
            EventTracker.track(context, trackingKey, showE, "NGR_NotSh")

            // If not allow, call next activity and on show cancelled
            Log.v(tag, "...Show inter cancel by isShow")
            // Every cancelled show still calls onNextAction(), so the caller's flow continues
            // without an ad.
            listener?.onShowCancelled()
            listener?.onNextAction()

            return
        }
        // Check is allow to show ad by version
        if (!AdSettings2.versionAllowed) {
            EventTracker.track(context, trackingKey, showE, "NGR_NShVer")

            // If not allow, call next activity and on show cancelled
            Log.v(tag, "...Show inter cancel")
            listener?.onShowCancelled()
            listener?.onNextAction()

            return
        }

        // Show inter ad
        if (interstitialAd != null) {
            // Set callback, called on the full screen content events
            interstitialAd?.fullScreenContentCallback = FullScreenCallback(this, context, showE)

            // Show ad
            displayAd(context = context, displayType = displayType)

            var nextActionCalled = false

            // Set time check show ad ok
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // This runs on the main thread 1000 ms after the show starts. If the ad is
                    // visible, the next action runs only when showNextBeforeAd is set and the app
                    // is in the background. If the ad is not visible, the show counts as failed
                    // and the next action runs when showNextBeforeAd is set; otherwise
                    // FullScreenCallback runs it when the ad fails or closes.
                    if (adVisible) {
                        Log.d(tag, "show ad ${adName}after $showDelayMs ms is success")
                        if (showNextBeforeAd && !isAppInForeground) {
                            nextActionCalled = true
                            listener?.onNextAction()
                            Log.d(
                                tag,
                                "...call next action on time check show ad because current app is in background"
                            )
                        } else {
                            Log.d(tag, "...do nothing on time check show ad")
                        }
                    } else if (showNextBeforeAd) {
                        Log.d(tag, "show ad ${adName}after $showDelayMs ms is fail, has error!!")
                        nextActionCalled = true
                        listener?.onNextAction()
                        Log.d(tag, "...call next action on time check show ad because ad show failed")
                    }
                },
                showDelayMs
            )

            // Set a second check
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // The same rules are applied again at 2000 ms unless the first check already
                    // ran the next action, so an ad that appears or fails after the first check is
                    // still handled. With showNextBeforeAd false, an ad closed or failed after the
                    // first check has already run it from FullScreenCallback.
                    if (adVisible) {
                        if (!nextActionCalled && showNextBeforeAd && !isAppInForeground) {
                            listener?.onNextAction()
                            Log.d(
                                tag,
                                "...duplicate call next action on time check show ad because current app is in background if show ad ok"
                            )
                        } else {
                            Log.d(tag, "...do nothing on delay fallback to call next action if ad can be show")
                        }
                    } else if (!nextActionCalled && showNextBeforeAd) {
                        listener?.onNextAction()
                        Log.d(tag, "...fallback call next action on show ad if ad not show")
                    }
                },
                fallbackDelayMs
            )

            // EndF marks that the show was started, not that the ad appeared. The delayed checks
            // above decide that later.
            EventTracker.track(context, trackingKey, showE, "EndF")
        } else {
            // With no loaded ad, the show is cancelled and the next action runs straight away.
            EventTracker.track(context, trackingKey, showE, "NGR_AdNull")

            // Ad is not loaded
            Log.v(tag, "...Show inter cancel by ad null")

            listener?.onShowCancelled()
            listener?.onNextAction()
        }
    }
}
