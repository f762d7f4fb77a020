/*
 * Runs the launch screen. onCreate inflates and binds the splash layout and, when offline, leaves
 * for NoInternetActivity. Otherwise it starts a Firebase Remote Config fetch and a UMP consent
 * request side by side, then arms a 15-second SplashRunnable. initAds goes past its checks only
 * once both remoteConfigDone and consentGiven are true. It then records whether the app's signing
 * certificate and version name pass, shows an optional banner or native ad at the bottom, and
 * loads an app-open or interstitial full-screen ad, either at once or after a configured wait.
 * Delayed steps are posted as SplashRunnable instances with an integer code on main-thread
 * handlers that onDestroy clears, and onPause/onResume defer the splash interstitial under VER_2.
 */
package com.obvero.ui.splash

import app.wrappers.AdapterWrapper
import ad.ConsentCallback
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import be.ConsentLoader
import com.b9ads.secret.Secret
import com.obvero.ui.language.LanguageStartActivity
import com.obvero.ui.no_internet.NoInternetActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.material.datepicker.i_2
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.v1.hdcamera.zoomcamera.procam.R
import app.ui.binding.ActivitySplashBinding
import g0.AdSettings
import app.consent.AdSdkInstance
import app.splash.InterSplashPreloadListener
import app.splash.NativeAdListener
import app.splash.ResumeAdListener
import app.splash.SplashAdListener
import app.splash.SplashFailListener
import app.splash.SplashInitListener
import app.splash.SplashRunnable
import j.ActivityHolder
import app.ads.AdManager
import l5.AdShowController
import l6.AdFormat
import l6.PlacementStyle
import app.ads.interstitial.SimpleInterstitialAd
import n6.AdOpenResumeConfig
import n6.AdPlacement
import n6.AdUnitModel
import n6.InterAdConfig
import n7.EventTracker
import o6.VersionFilterConfig
import of.ComponentResolver
import of.ViewUtils
import p5.AdDisplayType
import p6.AdVersion
import p6.LanguageConfig
import p6.NativeIntroConfig
import p6.SplashConfig
import category.ClickAction
import q7.ListenerAdapter
import q7.SuccessListenerAdapter
import r6.AdRouter
import s5.NativeAdHolder
import v5.AdLoader
import z6.IntroAdHelper
import z6.IntroAdListener
import java.security.MessageDigest

/**
 * Launch activity built on ActivityHolder. Its state fields and methods are public, and it passes
 * itself into SplashRunnable and the listener classes, so those objects receive a reference to
 * this activity.
 */
class SplashActivity : ActivityHolder() {

    // Logging
    val TAG = "B9Default_SplashActivityTag"

    // Ad Placement IDs
    val adPlaceInterSplashAdOpen = "adOpSpl"
    val adPlaceInterSplashInScreen = "adInScr"

    /**
     * Delay for the SplashRunnable posted at the end of onCreate: 15000 ms, that is 15 seconds
     * after the remote config and consent requests start.
     */
    val timeoutMillis = 15000L

    /**
     * Created on first use. Only the debug-mode post in initAds uses it, and onDestroy clears its
     * queue.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    val splashTextIds = listOf(
        R.string.splash_text_1,
        R.string.splash_text_2,
        R.string.splash_text_3,
        R.string.splash_text_4,
        R.string.splash_text_5,
        R.string.splash_text_6,
        R.string.splash_text_7
    )

    /**
     * Monitor used only by initMobileAds. tryShowSplash synchronizes on the activity itself, not
     * on this object.
     */
    val lock = Any()

    // State Variables
    var timeoutEnabled = false
    var keepAwake = false
    /**
     * Read by onFullScreenAdDone. When this is true and timeouts are enabled, finishing the
     * full-screen ad navigates at once instead of starting the inter timeout.
     */
    var nextScreenReady = false
    /**
     * In the shown code it is set only by onFullScreenAdDone and never cleared.
     */
    var fullScreenAdDone = false
    @JvmField var pendingShow = false
    /**
     * Set by the first tryShowSplash call and not cleared in this class, so every later call
     * returns at its first check.
     */
    @JvmField var isLoading = false
    /**
     * consentGiven and remoteConfigDone must both be true before initAds gets past its guards.
     * This class only reads them.
     */
    @JvmField var consentGiven = false
    @JvmField var remoteConfigDone = false
    var remoteConfigLoading = false
    /**
     * True from onPause until the next onResume; tryShowSplash reads it to decide whether to
     * defer.
     */
    var paused = false
    var pendingResume = false
    /**
     * Set as the last step of initAds. Under VER_2 it makes any later initAds call return
     * immediately.
     */
    var adsInitialized = false
    /**
     * Changed only while holding lock, so MobileAds.initialize runs once under VER_2.
     */
    var mobileAdsInitialized = false

    // Ad State Variables
    var inScreenAdShown = false

    // Handlers
    var interTimeoutHandler: Handler? = null
    /**
     * Each of these handlers has its pending callbacks removed before it is replaced, so at most
     * one timer of each kind is pending. onDestroy clears all four.
     */
    var nativeTimeoutHandler: Handler? = null
    var nativeFallbackHandler: Handler? = null
    var timeoutHandler: Handler? = null

    // View Binding
    lateinit var binding: ActivitySplashBinding

    // Config and Ads Managers
    var remoteConfig: SplashConfig? = null
    /**
     * These configs are set outside the shown code. Every read goes through a safe call, so a
     * missing config gives defaults such as 0 seconds, an empty ad id or the fallback branch.
     */
    var versionConfig: VersionFilterConfig? = null
    var nativeAdConfig: AdUnitModel? = null
    var interAdConfig: InterAdConfig? = null
    var consentManager: AdSdkInstance? = null
    /**
     * nativeAdManager is created by the native ver2 branch of initAds, and interSplashAd by the
     * non-preload branch of loadFullScreenAd.
     */
    var nativeAdManager: NativeAdHolder? = null
    var interSplashAd: SimpleInterstitialAd? = null

    companion object {
        const val FLAG_NONE = 0

        @JvmStatic
        fun onFullScreenAdDone(activity: SplashActivity) {
            activity.fullScreenAdDone = true
            if (!activity.timeoutEnabled) return
            if (activity.nextScreenReady) {
                activity.goToNextActivity(false)
                return
            }
            // interTimeoutSeconds of 3 gives a 3000 ms delay. A missing config gives 0, so the
            // runnable runs on a later pass of the main loop.
            val delaySeconds = activity.remoteConfig?.interTimeoutSeconds ?: 0
            activity.interTimeoutHandler?.removeCallbacksAndMessages(null)
            activity.interTimeoutHandler = Handler(Looper.getMainLooper()).also {
                it.postDelayed(SplashRunnable(activity, 2), delaySeconds * 1000L)
            }
        }
    }

    /**
     * Shows the splash interstitial at most once, because isLoading is tested and set inside the
     * same synchronized block. Under VER_2, a call made while paused is turned into a deferred
     * show that onResume replays.
     */
    fun tryShowSplash() {
        synchronized(this) {
            if (isLoading) return
            isLoading = true

            // Pause check
            if (paused && remoteConfig?.version == AdVersion.VER_2) {
                pendingResume = true
                pendingShow = true
                return
            }

            showInterSplash()
        }
    }

    /**
     * Chooses how to show the splash interstitial. When preload is enabled, it asks AdManager to
     * show the preloaded ad, and SplashFailListener receives failures. Otherwise it shows the
     * SimpleInterstitialAd built in loadFullScreenAd.
     */
    fun showInterSplash() {
        if (interAdConfig?.preloadConfig?.enabled == true) {
            val model = interAdConfig
            if (model == null) {
                Log.v(TAG, "function showInterSplashPreloaded: model is null")
                goToNextActivity(false)
                return
            }

            // A null or blank splash inter id from AdSettings falls back to the literal key
            // ad_inter_splash. goToNextActivity resolves the id in the same way.
            AdManager.showInter(
                this,
                AdSettings.adIds?.splash?.interId.orEmpty().takeIf { it.isNotBlank() }
                    ?: "ad_inter_splash",
                model,
                null,
                SplashFailListener(this)
            )
            return
        }
        // This call does nothing when loadFullScreenAd never created the ad, for example when the
        // open-ad format was chosen.
        interSplashAd?.show(this)
    }

    /**
     * Hands navigation to AdRouter with LanguageStartActivity as the target. It passes the next-ad
     * type from remote config (null if config is missing) and the splash inter id with the same
     * fallback as showInterSplash.
     */
    fun goToNextActivity(showNativeFull: Boolean) {
        Log.v(TAG, "function nextActivity showNativeFull: $showNativeFull")
        val nextAdType = remoteConfig?.nextAdType
        val adUnitId =
            AdSettings.adIds?.splash?.interId.orEmpty().takeIf { it.isNotBlank() }
                ?: "ad_inter_splash"

        AdRouter.openNextScreen(
            this,
            nextAdType,
            LanguageStartActivity::class.java,
            showNativeFull,
            adUnitId
        )
    }

    /**
     * Starts the Mobile Ads SDK with a SplashInitListener that carries the caller's tag. Under
     * VER_2 the check-and-set inside synchronized(lock) lets only the first caller initialize, and
     * later callers return. The listener gets 0 on this path and 1 on the other.
     */
    fun initMobileAds(from: String) {
        if (remoteConfig?.version == AdVersion.VER_2) {
            synchronized(lock) {
                if (!mobileAdsInitialized) {
                    mobileAdsInitialized = true
                    MobileAds.initialize(this, SplashInitListener(this, from, 0))
                    return
                }
            }
            return
        }
        // Outside VER_2 there is no guard, so each call initializes the SDK again.
        MobileAds.initialize(this, SplashInitListener(this, from, 1))
    }

    /**
     * Main ad setup once remote config and consent are both done. It records the signature and
     * version result on AdSettings, picks and loads an in-screen ad, and then starts the
     * full-screen ad either now or after a wait. Finally it preloads ads for the intro or inter
     * screen that follows.
     */
    fun initAds(from: String) {
        // Under VER_2 repeat calls stop here. Under other versions, each call that passes the two
        // checks below repeats the whole setup.
        if (adsInitialized && remoteConfig?.version == AdVersion.VER_2) return
        Log.v(TAG, "function initAds")
        EventTracker.logEvent(this, "initAd_Begin")
        EventTracker.logEvent(this, "initAd_Fr_$from")
        Log.v(TAG, "...initAds function begin, from $from")

        // Remote config check
        if (remoteConfigDone.not()) {
            // Returning here leaves adsInitialized false, so a later call can run the full setup
            // once remote config is done.
            EventTracker.logEvent(this, "initAd_NGR_NotDoneRmcf")
            Log.v(TAG, "...initAds initAd_NG_NotDoneRmcf")
            return
        }

        // Consent check
        if (consentGiven.not()) {
            // Same as above for consent: nothing is marked done, so the sequence can run again
            // once consent is given.
            EventTracker.logEvent(this, "initAd_NGR_NotDoneConsent")
            Log.v(TAG, "...initAds initAd_NG_NotDoneConsent")
            return
        }

        // Pass check
        EventTracker.logEvent(this, "initAd_CheckOK")
        Log.v(TAG, "...initAds initAd_Pass1")

        // Version filter lists
        AdSettings.includedVersions = versionConfig?.includedVersions
        // These lists are copied to AdSettings before the check below reads them back from there.
        // A null versionConfig sets both to null.
        AdSettings.excludedVersions = versionConfig?.excludedVersions

        // SHA-256 of the first signing certificate, hex bytes joined by ':'
        var hashValue: String? = null
        // Takes the first entry of the signing certificate history and hashes its bytes with
        // SHA-256.
        try {
            val signingInfo = packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            val currentSignature = signingInfo?.signingCertificateHistory?.firstOrNull()
            if (currentSignature != null) {
                val hashBytes: ByteArray =
                    MessageDigest.getInstance("SHA-256").digest(currentSignature.toByteArray())
                // Each byte becomes two uppercase hex digits joined by colons. For example, bytes
                // 0x0A and 0xFF give 0A:FF.
                hashValue = hashBytes.joinToString(separator = ":") { "%02X".format(it) }
            }
        } catch (_: Exception) {
            // Any exception, from the package lookup or from hashing, leaves hashValue null.
            hashValue = null
        }
        // The version check below runs only when the computed hash equals the value decoded from
        // AdSettings; otherwise isVersionAllowed stays false.
        val signatureMatches = hashValue == Secret.decode(AdSettings.encodedSignature)

        // Signature must match and the version name must pass the include or exclude list
        var isVersionAllowed = false
        if (signatureMatches) {
            var versionName = ""
            try {
                versionName = packageManager.getPackageInfo(packageName, 0).versionName.toString()
            } catch (_: PackageManager.NameNotFoundException) {
            }
            // If the version name cannot be read, it stays blank and the version is not allowed.
            if (versionName.isNotBlank()) {
                val includedVersions = AdSettings.includedVersions
                val excludedVersions = AdSettings.excludedVersions
                // The include list wins when it is non-empty. For example, with included [1.2] and
                // version 1.2 the result is true. With no include list, excluded [1.0] and version
                // 1.2 the result is true. When both lists are null or empty the result is false.
                isVersionAllowed = if (!includedVersions.isNullOrEmpty()) {
                    includedVersions.any { it == versionName }
                } else if (!excludedVersions.isNullOrEmpty()) {
                    excludedVersions.none { it == versionName }
                } else {
                    false
                }
            }
        }
        // Published on AdSettings. It is false whenever the signature or the version check fails.
        AdSettings.versionCheckPassed = isVersionAllowed

        // In debug mode a runnable is posted on mainHandler to run after 1500 ms; onDestroy
        // removes it if it is still pending.
        if (remoteConfig?.debugMode == true) {
            mainHandler.postDelayed(i_2(this), 1500L)
        }

        // Load and show in screen ad
        EventTracker.logEvent(this, "initAd_ClInScrAd")
        Log.v(TAG, "function loadAndShowInScreenAd")
        val placeId = adPlaceInterSplashInScreen
        EventTracker.logAdEvent(this, placeId, "LdNShInScrAd", "BeginF")
        // Lowercased before matching, so a configured Banner_Adaptive still selects the banner
        // branch. Branches are checked in order, and the first match wins.
        val adType = remoteConfig?.inScreenAdType?.lowercase()
        when {
            // A banner also needs a positive wait. With a wait of 0 it falls through, matches
            // neither native branch, and ends in the no-ad case.
            adType == "banner_adaptive" && (remoteConfig?.inScreenAdWaitSeconds ?: 0L) > 0L -> {
                Log.v(TAG, "...show ad in screen: banner_adaptive")
                inScreenAdShown = true
                Log.v(TAG, "function loadAndShowBannerAdaptive")
                AdManager.loadBanner(
                    lifecycle,
                    AdSettings.adIds?.splash?.bannerId.orEmpty().takeIf { it.isNotBlank() }
                        ?: "ad_banner_splash",
                    binding.frAdBottom
                )
                EventTracker.logAdEvent(this, placeId, "LdNShInScrAd", "Banner")
            }

            // The ver2 native branch builds its own NativeAdHolder in three steps: setup with
            // display options and a NativeAdListener, then text options, then a load into the
            // bottom frame. Media view defaults to shown when the config is missing.
            adType == "native_advance" && nativeAdConfig?.version == "ver2" -> {
                Log.v(TAG, "...show ad in screen: native_advance ver2")
                inScreenAdShown = true
                Log.v(TAG, "function loadAndShowNativeVer2")
                EventTracker.logAdEvent(this, placeId, "LdNShNtV2", "Init")
                val nativeListener = NativeAdListener(this)
                val adId = nativeAdConfig?.adId.orEmpty()
                val adName = nativeAdConfig?.adName.orEmpty()
                val holder = NativeAdHolder(adId, adName)
                nativeAdManager = holder
                holder.setup(
                    nativeAdConfig?.showMediaView ?: true,
                    nativeAdConfig?.mediaControl.orEmpty(),
                    nativeAdConfig?.mediaColor,
                    nativeAdConfig?.mediaRes,
                    nativeListener,
                    null
                )
                nativeAdManager?.setOptions(
                    nativeAdConfig?.enableTimeout == true,
                    nativeAdConfig?.enableRefresh == true,
                    nativeAdConfig?.labelText.orEmpty(),
                    nativeAdConfig?.buttonText.orEmpty(),
                    nativeAdConfig?.privacyText.orEmpty(),
                    nativeAdConfig?.termsText.orEmpty()
                )
                EventTracker.logAdEvent(this, placeId, "LdNShNtV2", "Load")
                nativeAdManager?.load(this, binding.frAdBottom, true)
                // Only with timeouts enabled, two timers start: a native timeout as SplashRunnable
                // code 4 and a fallback as code 3. Each cancels its own earlier timer first. For
                // example, nativeTimeoutSeconds 5 gives 5000 ms.
                if (timeoutEnabled) {
                    val delaySeconds = remoteConfig?.nativeTimeoutSeconds ?: 0
                    nativeTimeoutHandler?.removeCallbacksAndMessages(null)
                    nativeTimeoutHandler = Handler(Looper.getMainLooper()).also {
                        it.postDelayed(SplashRunnable(this, 4), delaySeconds * 1000L)
                    }
                }
                if (timeoutEnabled) {
                    val delaySeconds = remoteConfig?.nativeFallbackSeconds ?: 0
                    nativeFallbackHandler?.removeCallbacksAndMessages(null)
                    nativeFallbackHandler = Handler(Looper.getMainLooper()).also {
                        it.postDelayed(SplashRunnable(this, 3), delaySeconds * 1000L)
                    }
                }
                EventTracker.logAdEvent(this, placeId, "LdNShInScrAd", "NativeV2")
            }

            // Any other native_advance version uses AdManager's load-and-show, tied to the
            // activity lifecycle and using the splash native id or the ad_native_splash fallback.
            adType == "native_advance" -> {
                Log.v(TAG, "...show ad in screen: native_advance ver1")
                inScreenAdShown = true

                // Open Version 1 Native Ads
                Log.v(TAG, "function loadAndShowNativeVer1")
                EventTracker.logAdEvent(this, placeId, "LdNShNtV1", "ClAdCm")
                AdManager.loadAndShowNativeAd(
                    lifecycle,
                    AdSettings.adIds?.splash?.nativeId.orEmpty().takeIf { it.isNotBlank() }
                        ?: "ad_native_splash",
                    binding.frAdBottom,
                    null
                )
                EventTracker.logAdEvent(this, placeId, "LdNShInScrAd", "NativeV1")
            }

            else -> {
                // An unknown or missing type shows nothing, and the full-screen ad then loads at
                // once below.
                Log.v(TAG, "...show ad in screen: no ad")
                inScreenAdShown = false
                EventTracker.logAdEvent(this, placeId, "LdNShInScrAd", "NoAd")
            }
        }
        Log.v(TAG, "...in-screen ad is show: $inScreenAdShown")

        // Fullscreen Ad Section
        EventTracker.logEvent(this, "initAd_ClAdOp")
        // With an in-screen ad, the full-screen step waits inScreenAdWaitSeconds, for example 4
        // giving 4000 ms, and then runs as SplashRunnable code 1. This handler is a fresh instance
        // that is not stored in a field.
        if (inScreenAdShown) {
            // If in screen ad is showing, we wait for banner/native code.
            EventTracker.logEvent(this, "initAd_SplVsBnNtWa")
            val delayMs = (remoteConfig?.inScreenAdWaitSeconds ?: 0L) * 1000
            Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(this, 1), delayMs)
        } else {
            // If in screen ad is not showing, don't wait for banner/native code
            EventTracker.logEvent(this, "initAd_SplNoBnNt")
            // With no in-screen ad, the full-screen ad loads immediately.
            loadFullScreenAd()
        }

        // Intro Ad Preload, or Interstitial Intro Load/Show
        val languageKey = AdSettings.adIds?.language?.languageStartKey
        // The language-start config decides what to preload: intro assets when its next screen
        // starts with intro1, otherwise a possible intro interstitial.
        val config = ComponentResolver.resolve(
            this, LanguageConfig::class.java, AdSettings.keyOrDefault(languageKey, "screen_language_start")
        )
        val nextScreen = config?.nextScreen
        // A null nextScreen counts as not intro1. For example, intro1_a matches and language_b
        // does not.
        val shouldShowIntro1 = nextScreen != null && nextScreen.startsWith("intro1")

        if (shouldShowIntro1) {
            val introInterConfig = ComponentResolver.resolve(
                this, InterAdConfig::class.java, AdSettings.introInterKey()
            )
            // The intro interstitial is preloaded for the SPLASH placement before the native intro
            // ads.
            IntroAdHelper.preloadInter(this, introInterConfig, AdPlacement.SPLASH)

            // Now load the native intro ads
            val nativeIntroKey = AdSettings.adIds?.intro?.nativeFullKey
            val nativeIntro = ComponentResolver.resolve(
                this, AdUnitModel::class.java, AdSettings.keyOrDefault(nativeIntroKey, "ad_native_intro_full")
            )
            val positionIntro = ComponentResolver.resolve(
                this, NativeIntroConfig::class.java, AdSettings.nativeIntroKey()
            )
            // Only enabled intro flags are kept, so the list size counts enabled intros. For
            // example, true, true, false, true gives size 3, and null or false entries are
            // dropped.
            val enabledIntroPositions = arrayListOf(
                positionIntro?.showIntro1,
                positionIntro?.showIntro2,
                positionIntro?.showIntro3,
                positionIntro?.showIntro4
            ).filter { it == true }.toMutableList()

            // Get intro positions
            val posNative1 = positionIntro?.nativePosition1 ?: 0
            val posNative2 = positionIntro?.nativePosition2 ?: 0

            // Prepare ad IDs
            val adIdLabels: MutableList<String> = nativeIntro?.adIds?.toMutableList() ?: ArrayList()
            val nativeAdName = nativeIntro?.adName.orEmpty()

            // Load ad at position 1
            val indexNative1 = posNative1 - 1
            // A position is 1-based. It loads only when it is at least 1 and at most the current
            // list size. A missing position (0) is skipped.
            if (indexNative1 >= 0 && posNative1 <= enabledIntroPositions.size) {
                val positionAdId = if (adIdLabels.isEmpty()) nativeIntro?.adId else adIdLabels.removeAt(0)
                // Inserting at position 1 grows the list by one. With 3 enabled intros and
                // positions 2 and 4, the insert makes the size 4, so position 2's check 4 <= 4
                // passes.
                enabledIntroPositions.add(indexNative1, true)
                val nativeAd = IntroAdHelper.createNativeAd(
                    positionAdId ?: "",
                    nativeAdName.plus("_Pos1"),
                    nativeIntro,
                    IntroAdListener(indexNative1)
                )
                // The ad is stored in the shared IntroAdHelper.nativeAds at its 0-based index,
                // then loaded with no container.
                IntroAdHelper.nativeAds[indexNative1] = nativeAd
                nativeAd?.load(this, null, false)
            }

            // Load ad at position 2
            val indexNative2 = posNative2 - 1
            if (indexNative2 >= 0 && posNative2 <= enabledIntroPositions.size) {
                // With adIds [a, b], position 1 takes a and position 2 takes b. With a
                // single-entry list, position 2 falls back to adId.
                val positionAdId = if (adIdLabels.isEmpty()) nativeIntro?.adId else adIdLabels.removeAt(0)
                val nativeAd = IntroAdHelper.createNativeAd(
                    positionAdId ?: "",
                    nativeAdName.plus("_Pos2"),
                    nativeIntro,
                    IntroAdListener(indexNative2)
                )
                IntroAdHelper.nativeAds[indexNative2] = nativeAd
                nativeAd?.load(this, null, false)
            }

        } else {
            // Without intro1, it only preloads the intro interstitial, and only when its preload
            // placement is enabled and set to SPLASH.
            val interAdId = AdSettings.adIds?.intro?.interId.orEmpty().takeIf { it.isNotBlank() }
                ?: "ad_inter_intro"
            val interAdInstance = ComponentResolver.resolve(
                this,
                InterAdConfig::class.java,
                interAdId
            )
            val preloaded = interAdInstance?.preloadPlacement?.enabled == true
            val placement = interAdInstance?.preloadPlacement?.placement

            if (preloaded && placement == AdPlacement.SPLASH) {
                AdManager.preloadInterstitialAd(this, interAdId)
            }
        }

        // Ads Initialized
        EventTracker.logEvent(this, "initAd_End")
        // Set only when every step above has run, so VER_2 calls that returned at an earlier guard
        // can try again.
        adsInitialized = true
    }

    /**
     * Loads the full-screen ad in the format set by remote config. OPEN loads an app-open ad
     * through AdLoader and ResumeAdListener. Otherwise, with inter preload enabled, it preloads
     * through AdShowController, and without it, it builds and loads a SimpleInterstitialAd. Each
     * path whose model is missing goes straight to the next screen.
     */
    fun loadFullScreenAd() {
        Log.v(TAG, "function loadFullScreenAd")
        val placeId = adPlaceInterSplashAdOpen
        EventTracker.logAdEvent(this, placeId, "LdNShAdOp", "BeginF")

        // A missing remote config is not OPEN, so it falls into the interstitial branch.
        if (remoteConfig?.fullScreenAdFormat == AdFormat.OPEN) {
            val adId = AdSettings.adIds?.splash?.openId.orEmpty().takeIf { it.isNotBlank() } ?: "ad_open_splash"
            val resumeModel = ComponentResolver.resolve(
                this, AdOpenResumeConfig::class.java, adId
            )?.resumeModel
            if (resumeModel == null) {
                Log.v(TAG, "resumeModel is null")
                goToNextActivity(false)
            } else {
                // AdLoader reads the model from its own field, so it must be assigned before load.
                AdLoader.resumeModel = resumeModel
                AdLoader.load(this, ResumeAdListener(this))
            }
        } else {
            val proceed = interAdConfig?.preloadConfig?.enabled == true
            if (proceed) {
                val listener = InterSplashPreloadListener(this)
                // The config is converted to an ad model for AdShowController.
                val baseModel = interAdConfig?.let { config ->
                    InterAdConfig.toAdModel(config)
                }
                if (baseModel == null) {
                    Log.v(TAG, "function preloadInterSplash: model is null")
                    goToNextActivity(false)
                } else {
                    Log.v(TAG, "function start preload")
                    AdShowController.preload(baseModel, listener)
                }
            } else {

                Log.v(TAG, "...ad splash")
                Log.v(TAG, "function initInterSplashByInterVer2")
                EventTracker.logAdEvent(this, placeId, "InVer2Init", "BeginF")

                // SplashAdListener is attached before load, so load results reach the activity.
                // The ad is kept in interSplashAd for showInterSplash.
                val listener = SplashAdListener(this)
                EventTracker.logAdEvent(this, placeId, "InVer2Init", "InitSpIn")
                val interAd = SimpleInterstitialAd(
                    interAdConfig?.adId.orEmpty(),
                    interAdConfig?.adName.orEmpty()
                )
                interSplashAd = interAd
                val autoReload = interAdConfig?.autoReload ?: true
                val hasCloseBtn = interAdConfig?.hasCloseButton == true
                // The config style maps to an ad display type. When it is null, the ad keeps its
                // own default display type.
                val placeStyle = when (interAdConfig?.displayStyle) {
                    PlacementStyle.FULL_SCREEN -> AdDisplayType.FULL_SCREEN
                    PlacementStyle.SMALL -> AdDisplayType.SMALL
                    null -> null
                }
                interAd.autoReload = autoReload
                interAd.hasCloseButton = hasCloseBtn
                interAd.listener = listener
                interAd.displayType = placeStyle ?: interAd.displayType
                EventTracker.logAdEvent(this, placeId, "InVer2Init", "EndF")
                interSplashAd?.load(this)
                EventTracker.logAdEvent(this, placeId, "LdNShAdOp", "ClV2")
            }
        }

        EventTracker.logAdEvent(this, placeId, "LdNShAdOp", "Endf")
    }

    // onCrSpl
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets up the splash: it binds views, checks the network, then starts remote config and
        // consent requests and a fallback timer. The order matters: when offline, it returns
        // before any request or timer is started.
        Log.v(TAG, "function onCreate SplashActivity")
        EventTracker.logLifecycle(this, "onCreate")
        EventTracker.logEvent(this, "onCrSpl_BeginF")

        // The AndroidX splash screen must be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        EventTracker.logEvent(this, "onCrSpl_Binding")
        // Binds by hand. Each required view is looked up, and a NullPointerException names any
        // missing id. Only the root, the bottom ad frame and the bottom text go into the binding.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val frAdBottom = ViewUtils.findChildViewById(R.id.fr_ad_bottom, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fr_ad_bottom))
            )
        if (ViewUtils.findChildViewById(R.id.img_logo, view) as ImageView? == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.img_logo))
            )
        }
        val root = view as ConstraintLayout
        if (ViewUtils.findChildViewById(R.id.pb, view) as ProgressBar? == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pb))
            )
        }
        val tvBottom = ViewUtils.findChildViewById(R.id.tv_bottom, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_bottom))
            )
        binding = ActivitySplashBinding(root, frAdBottom, tvBottom)

        setContentView(root)

        EventTracker.logEvent(this, "onCrSpl_ChkNet")
        // When offline, it opens NoInternetActivity and finishes this one, so no fetch, consent
        // request or timer is started.
        if (AdSettings.isNetworkAvailable(this).not()) {
            EventTracker.logEvent(this, "noNet_FrOnCrSpl")
            EventTracker.logEvent(this, "splash_noInternet")
            startActivity(Intent(this, NoInternetActivity::class.java))
            finish()
            return
        }

        // Get RemoteConfig Data
        EventTracker.logEvent(this, "onCrSpl_ChkNetOK")
        EventTracker.logEvent(this, "onCrSpl_Rmcf")
        Log.v(TAG, "function getRemoteConfig2")

        EventTracker.logEvent(this, "SplRmcf_BeginF")
        // One shared callback object receives every fetch outcome: complete, failure and cancel
        // through ListenerAdapter, and success through a ClickAction wrapper.
        val fetchCallback = AdapterWrapper(this, 20)
        EventTracker.logEvent(this, "SplRmcf_ClLibFn")
        try {
            EventTracker.logEvent(this, "rmcf3_beginF")
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Fetches within 3600 seconds, which is one hour, of the last fetch may be served from
            // cache.
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
            firebaseRemoteConfig.setConfigSettingsAsync(settings)
            try {
                // Defaults are taken from an XML resource looked up by name. A result of 0 means
                // the resource is absent, which is only logged.
                val defaultsId = resources.getIdentifier("remote_config_defaults", "xml", packageName)
                if (defaultsId != 0) {
                    EventTracker.logEvent(this, "rmcf3_def_success")
                    firebaseRemoteConfig.setDefaultsAsync(defaultsId)
                } else {
                    EventTracker.logEvent(this, "rmcf3_def_fail")
                }
            } catch (_: Exception) {
                EventTracker.logEvent(this, "rmcf3_def_except")
            }
            EventTracker.logEvent(this, "rmcf3_fetStart")
            val fetchTask = firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(ListenerAdapter(this, fetchCallback))
                .addOnFailureListener(ListenerAdapter(this, fetchCallback))
            val listener = ClickAction(1, this, fetchCallback)
            fetchTask.addOnSuccessListener(SuccessListenerAdapter(listener, 0))
                .addOnCanceledListener(ListenerAdapter(this, fetchCallback))
            EventTracker.logEvent(this, "rmcf3_fetEndF")
        } catch (_: Exception) {
            // Any exception while setting up the fetch is logged, and the activity goes on to the
            // consent request.
            EventTracker.logEvent(this, "rmcf3_fetExeception")
        }
        EventTracker.logEvent(this, "SplRmcf_EndF")

        // Requesting UMP SDK
        EventTracker.logEvent(this, "onCrSpl_Consent")
        Log.v(TAG, "function processConsent2")
        try {
            EventTracker.logConsentEvent(this, "ump_SplConsentBg")
            val manager = AdSdkInstance.getInstance(this.applicationContext)
            consentManager = manager
            val onConsentCallback = ConsentCallback(this, 19)
            val request = ConsentRequestParameters.Builder().build()
            // Asks UMP for updated consent info. ConsentLoader handles the success path and a
            // second ConsentCallback the failure. Both build on the same onConsentCallback.
            manager.consentInformation.requestConsentInfoUpdate(
                this,
                request,
                ConsentLoader(manager, this, onConsentCallback),
                ConsentCallback(onConsentCallback, 18)
            )
            EventTracker.logConsentEvent(this, "ump_SplConsentEn")
            Log.v(TAG, "...consent finish")
        } catch (_: Exception) {
            Log.v(TAG, "...exception in consent")
            EventTracker.logConsentEvent(this, "ump_SplConsent_exception")
        }
        EventTracker.logEvent(this, "onCrSpl_EndF")

        // Posting delay with timeout
        Log.v(TAG, "function initTimeOutForUmpNRemoteConfig")
        // Fallback timer: SplashRunnable code 0 runs after 15000 ms, whether or not remote config
        // and consent have finished.
        timeoutHandler = Handler(Looper.getMainLooper())
        EventTracker.logEvent(this, "SplHdlTiO_Wait")
        timeoutHandler?.postDelayed(SplashRunnable(this, 0), timeoutMillis)
        EventTracker.logEvent(this, "SplHdlTiO_Done")
    }

    /**
     * Removes pending runnables from mainHandler and the four stored handlers before destruction,
     * so they do not run against a destroyed activity.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        interTimeoutHandler?.removeCallbacksAndMessages(null)
        nativeTimeoutHandler?.removeCallbacksAndMessages(null)
        nativeFallbackHandler?.removeCallbacksAndMessages(null)
        timeoutHandler?.removeCallbacksAndMessages(null)
        EventTracker.logLifecycle(this, "onDes")
        super.onDestroy()
    }

    /**
     * Marks the activity as paused, which tryShowSplash checks under VER_2.
     */
    override fun onPause() {
        EventTracker.logLifecycle(this, "onPause")
        super.onPause()
        paused = true
    }

    /**
     * Clears the paused flag and replays a splash show deferred while paused. It clears
     * pendingResume first, so the show runs only once. pendingShow is left set.
     */
    override fun onResume() {
        EventTracker.logLifecycle(this, "onRs")
        super.onResume()
        paused = false
        if (pendingResume && remoteConfig?.version == AdVersion.VER_2 && pendingShow) {
            pendingResume = false
            showInterSplash()
        }
    }

    override fun onStop() {
        EventTracker.logLifecycle(this, "onStop")
        super.onStop()
    }
}
