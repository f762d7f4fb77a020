/*
 * Decides, per ad unit, whether to load, show or skip banners, native slots and interstitials. It
 * does this by looking up the unit's config model through ComponentResolver and checking it
 * together with the global AdSettings2.adsEnabled flag. Banners are inflated into a layout with a
 * shimmer placeholder and requested through a Google Mobile Ads AdView, and native slots get the
 * model's settings plus a rounded background drawable before being attached to the frame.
 * Interstitials take one of two routes: the preloader route (AdShowController,
 * InterstitialAdPreloader) when the model's preload config is enabled, or otherwise
 * InterstitialManager and a Facebook InterstitialAd cache kept in NativeAdCacheHandler. The init
 * block passes NativeFullActivity's class name to three helpers and runs on first access to
 * AdManager, so those fields are only set once something touches this object.
 */
package app.ads

import ad.PaidEventListener
import adpreload.AdShowController
import adpreload.InterstitialCallback
import adstate.LoadState
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle as t_2
import banner.BannerAdHolder
import bannerlistener.BannerLoadListener
import base.BaseActivity
import binding.BannerLayoutViews
import com.applovin.impl.sdk.x_2
import com.obvero.ui.ads.NativeFullActivity
import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader
import com.v1.hdcamera.zoomcamera.procam.R
import config.AdBannerConfig
import config.AdConfig
import config.AdUnitModel
import app.consent.AdSdkInstance
import fan.InterstitialLoadListener
import fan.NativeAdCacheHandler
import fancache.AdCacheEntry
import app.ads.inter.InterstitialManager
import interstitialcallback.InterstitialListener
import lookup.ComponentResolver
import lookup.ViewLookup
import nativead.NativeAdSlot
import nativecallback.BannerAdListener
import scheduling.DelayedRunnable
import settings.AdSettings2
import textutil.formatAdName
import textutil.formatScreenName
import tracking.EventTracker

object AdManager {

    init {
        NativeAdCacheHandler.adActivityName = NativeFullActivity::class.java.name
        InterstitialManager.nativeActivityName = NativeFullActivity::class.java.name
        AdShowController.adFanFullName = NativeFullActivity::class.java.name
    }

    const val INITIAL_STATE = 0

    /**
     * Checks the global flag first and then the model's show flag. A null isShow() counts as
     * allowed, because only an explicit false fails the != false test. Each refusal logs its own
     * event label and calls onAdNotShown when a callback was given.
     */
    fun canLoadNative(
        adUnitId: String,
        xml: AdConfig,
        context: Context,
        callback: BannerAdListener?
    ): Boolean {
        val requestId = formatAdName(adUnitId)
        if (!AdSettings2.adsEnabled) {
            EventTracker.logEvent(context, requestId, "AdCm_LdNsh", "NGNotShVer")
            callback?.onAdNotShown()
            return false
        }
        if (xml.isShow() != false) return true
        EventTracker.logEvent(context, requestId, "AdCm_LdNsh", "NGNotSh")
        callback?.onAdNotShown()
        return false
    }

    fun applyModelConfig(nativeAdSlot: NativeAdSlot, xml: AdConfig) {
        // Null booleans from the model read as false here, unlike isShow in canLoadNative. A
        // reloadInterval of 30 becomes 30000 ms, and a null one becomes 0.
        nativeAdSlot.autoReload = xml.isAutoReload() == true
        // The model holds the interval in seconds
        nativeAdSlot.reloadIntervalMillis = (xml.reloadInterval() ?: 0L) * 1000
        nativeAdSlot.collapsible = xml.isCollapsible() == true
        nativeAdSlot.fullClickable = xml.isFullClickable() == true
        nativeAdSlot.titleColor = xml.titleColor()
        nativeAdSlot.bodyColor = xml.bodyColor()
        nativeAdSlot.ctaColor = xml.ctaColor()
        nativeAdSlot.ctaTextColor = xml.ctaTextColor()
    }

    fun loadBanner(
        lifecycleOwner: t_2,
        adUnitId: String,
        frAd: FrameLayout
    ) {
        // If no banner model exists for the unit, this returns without touching the frame.
        val xml = ComponentResolver.getModel(
            frAd.context,
            AdBannerConfig::class.java,
            adUnitId
        ) as AdBannerConfig? ?: return

        createBannerAd(
            lifecycleOwner = lifecycleOwner,
            adUnitId = adUnitId,
            frAd = frAd,
            xml = xml
        )

    }

    /** The banner under the name the edit screens call. */
    fun showBanner(lifecycleOwner: t_2, adUnitId: String, frAd: FrameLayout) = loadBanner(lifecycleOwner, adUnitId, frAd)

    /** The interstitial preload under the name the edit screens call. */
    fun loadInterstitial(context: Context, adUnitId: String) = loadInterstitialAd(context, adUnitId)

    /**
     * Returns null when no model is found or when canLoadNative refuses. In the second case
     * applyNativeBackground still runs but attaches nothing, because the slot is null. Every call
     * that finds a model logs one event before the slot is built and one after the background
     * step.
     */
    fun loadAndShowNativeAd(
        lifecycleOwner: t_2,
        adUnitId: String,
        frAd: FrameLayout,
        callback: BannerAdListener?
    ): NativeAdSlot? {
        val requestId = formatAdName(adUnitId)
        val xml = ComponentResolver.getModel(frAd.context, AdConfig::class.java, adUnitId) as AdConfig?
            ?: run {
                EventTracker.logEvent(frAd.context, requestId, "AdCm_LdNsh", "NGNtMdNull")
                return null // Xml model is null
            }

        EventTracker.logEvent(frAd.context, requestId, "AdCm_LdNsh", "BeginF")

        var createNativeHolder: NativeAdSlot? = null
        Log.v("AdCommon", "loadAndShowAdNativeAdvance")
        if (canLoadNative(adUnitId, xml, frAd.context, callback)) {

            // A missing id becomes empty, timeout and retry count become zero, and null flags
            // become false.
            createNativeHolder = NativeAdSlot(
                xml.adId() ?: "",
                adUnitId,
                xml.isPreload() == true,
                xml.isShowShimmer() == true,
                xml.timeout() ?: 0L,
                xml.retryCount() ?: 0,
                lifecycleOwner
            )

            applyModelConfig(createNativeHolder, xml)

            EventTracker.logEvent(frAd.context, requestId, "AdCm_LdNsh", "ClLdNSh")
        }

        applyNativeBackground(createNativeHolder, frAd, xml, callback)

        EventTracker.logEvent(frAd.context, requestId, "AdCm_LdNsh", "EndF")
        return createNativeHolder
    }

    /**
     * Returns null when ads are off, the model's id is null or blank, or the model is explicitly
     * disabled; a null isEnabled() does not block. Otherwise the holder and its inflated views are
     * always returned, even when no request is sent because of network or consent.
     */
    fun createBannerAd(
        lifecycleOwner: t_2,
        adUnitId: String,
        frAd: FrameLayout,
        xml: AdBannerConfig
    ): BannerAdHolder? {
        if (AdSettings2.adsEnabled) {
            val adServerId = xml.adId()
            if (adServerId == null || adServerId.isBlank() || xml.isEnabled() == false) return null

            val bannerAdBase = BannerAdHolder(xml.adId(), lifecycleOwner, null)
            bannerAdBase.adName = formatAdName(adUnitId)
            bannerAdBase.parentView = frAd

            val context = frAd.context
            // Inflated without a parent; it joins frAd only later, through parentView.
            val rootView =
                LayoutInflater.from(context).inflate(R.layout.ads_banner_layout_lib, null, false)

            // Each required child is looked up by id, and a missing one throws with its resource
            // name. A layout that drops container, lineTop or lineBottom therefore fails here
            // instead of at first use.
            val container = ViewLookup.findChildView(R.id.container, rootView) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.container
                        )
                    }"
                )
            val lineBottom = ViewLookup.findChildView(R.id.lineBottom, rootView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.lineBottom
                        )
                    }"
                )
            val lineTop = ViewLookup.findChildView(R.id.lineTop, rootView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            R.id.lineTop
                        )
                    }"
                )

            // The cast requires the layout's root to be a LinearLayout. The binding then holds the
            // root and its three children.
            val bannerRoot = rootView as LinearLayout
            val viewBinding = BannerLayoutViews(bannerRoot, container, lineBottom, lineTop, 0)
            lineTop.setBackgroundColor(Color.GRAY)
            lineBottom.setBackgroundColor(Color.GRAY)
            bannerAdBase.binding = viewBinding
            bannerAdBase.adContainer = container
            // The shimmer placeholder goes inside the container and is made visible before any
            // request is sent.
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.ads_banner_layout_lib_shimmer, null)
            bannerAdBase.shimmerView = inflate
            bannerAdBase.adContainer?.addView(inflate)
            bannerAdBase.parentView?.addView(bannerRoot)
            bannerAdBase.shimmerView?.setVisibility(View.VISIBLE)

            val adContext = frAd.context
            // A request is sent only when the network is available and ad consent allows requests;
            // otherwise no AdView is created.
            if (AdSettings2.isNetworkAvailable(adContext) &&
                AdSdkInstance.getInstance(adContext).consentInformation.canRequestAds()
            ) {
                // The tag comes from the class name of the frame's context and is passed to the
                // load listener.
                val tag = formatScreenName(adContext.javaClass.simpleName)
                val adView = AdView(adContext)
                bannerAdBase.adView = adView
                adView.setAdUnitId(bannerAdBase.adUnitId)
                val displayMetrics = adContext.resources.displayMetrics
                // Width in dp is pixel width divided by density. For example, 1080 px at density
                // 2.75 is 392.7, truncated to 392, which sizes the anchored adaptive banner for
                // the current orientation.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    adContext,
                    (displayMetrics.widthPixels / displayMetrics.density).toInt()
                )
                bannerAdBase.adView?.setAdSize(adSize)
                bannerAdBase.adView?.setAdListener(BannerLoadListener(bannerAdBase, adContext, tag, 0))
                val adRequest = AdRequest.Builder().build()
                bannerAdBase.adView?.loadAd(adRequest)
            }
            val bannerAdHolder = bannerAdBase.binding
            bannerAdHolder?.container?.setVisibility(View.GONE)
            return bannerAdBase
        }
        return null
    }

    /**
     * There are two exclusive paths. When the preload config is enabled, the unit goes to
     * AdShowController.preload and the method returns without checking adsEnabled. Otherwise
     * InterstitialManager loads it, but only with a non-blank id, isNew() exactly true and ads
     * enabled.
     */
    fun preloadInterstitialAd(
        activity: Activity,
        adUnitId: String,
    ) {
        val xml = ComponentResolver.getModel(
            activity,
            AdUnitModel::class.java,
            adUnitId
        ) as AdUnitModel? ?: return

        if (xml.preloadConfig()?.isEnabled() == true) {
            val preloadModel = AdUnitModel.toPreloadModel(xml)
            AdShowController.preload(preloadModel, null)
            return
        }

        val adServerId = xml.adId()
        if (adServerId == null || adServerId.isBlank() || xml.isNew() != true) {
            return
        } else {
            if (AdSettings2.adsEnabled) {
                // Null strings from the model become empty and null flags become false before they
                // reach the manager.
                InterstitialManager.loadAd(
                    context = activity,
                    key = adUnitId,
                    adUnitId = xml.adId() ?: "",
                    enabled = xml.isNew() == true,
                    loadAction = xml.keyTag() ?: "",
                    reload = xml.canReload() == true,
                    showAfterLoad = xml.isShowAfterReload() == true,
                    skipCallback = xml.backgroundLoad() == true
                )
            }
        }
    }

    /**
     * Loads a Facebook InterstitialAd for the unit's fan config and tracks it in
     * NativeAdCacheHandler's per-unit cache entry. The unit is skipped when the fan id is null or
     * blank, the fan config is not explicitly enabled, or isNew() is explicitly false; a null
     * isNew() passes.
     */
    fun loadInterstitialAd(
        context: Context,
        adUnitId: String,
    ) {
        val xml = ComponentResolver.getModel(context, AdUnitModel::class.java, adUnitId) as AdUnitModel?

        val adServerId = xml?.fanConfig()?.adId()
        val canDeactive =
            adServerId == null || adServerId.isBlank() ||
                (xml?.fanConfig()?.isEnabled() != true || xml?.isNew() == false)

        // When xml is null, the fan id is null too, so canDeactive is true and this returns first.
        // Neither requireNotNull below can therefore fail.
        if (canDeactive || !AdSettings2.adsEnabled) return
        requireNotNull(xml)

        val inter = NativeAdCacheHandler.interstitialAds
        val adServerId2 = xml.fanConfig()?.adId()
        requireNotNull(adServerId2)
        val isNew = xml.isNew() ?: true
        val keyTag = xml.keyTag() ?: ""
        // The first call for a unit creates and stores an entry with the model's tag and isNew
        // (null read as true). Later calls reuse that entry, so its load state carries across
        // calls.
        val cacheModel = inter[adUnitId] ?: let {
            val newModel = AdCacheEntry().apply {
                this.tag = keyTag
                this.isNew = isNew
            }
            inter[adUnitId] = newModel
            newModel
        }

        // A LOADING entry stops a second request for the same unit while one is under way, and an
        // entry whose isNew is not true is skipped as well. For a tag equal to load_and_show,
        // compared case-insensitively, callShowAds is called instead of loading.
        if (LoadState.LOADING == cacheModel.loadState || cacheModel.isNew != true) {
            Log.d(
                "InterFanManagerTag", adServerId2 + " is not match load condition."
            )
            if (keyTag.lowercase() == "load_and_show") {
                NativeAdCacheHandler.callShowAds(context, adUnitId)
            }
            return
        } else {
            // Set before the request is sent. Nothing in this method sets it back; the load
            // listener receives the entry.
            cacheModel.loadState = LoadState.LOADING

            val requestId = formatAdName(adUnitId)
            val tag = formatScreenName(context.javaClass.simpleName)
            val interstitialAd = InterstitialAd(context, adServerId2)

            val interstitialAdLoadListener = InterstitialLoadListener(
                adUnitId, cacheModel, context, requestId, tag, interstitialAd
            )
            val fullScreenAdLoadConfig: InterstitialAd.InterstitialLoadAdConfig =
                interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdLoadListener).build()
            interstitialAd.loadAd(fullScreenAdLoadConfig)
        }
    }

    /**
     * Builds a rectangle with a 16 px corner radius, the model's fill colour and a 1 px stroke.
     * The slot is attached only when both the slot and an AdLayoutStyle whose key equals styleKey
     * exist; a key that matches no entry leaves the frame empty.
     */
    fun applyNativeBackground(
        nativeAdSlot: NativeAdSlot?,
        frAd: FrameLayout,
        xml: AdConfig,
        callback: BannerAdListener?
    ) {
        val styleKey = xml.styleKey() ?: ""
        val style = AdLayoutStyle.entries.firstOrNull { it.key == styleKey }

        val drawable = try {
            GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(16.0f)
                val backgroundColor = xml.backgroundColor()
                // Invalid or missing colors fall back to white
                val fillColor = try {
                    if (backgroundColor != null && !backgroundColor.isBlank()) {
                        Color.parseColor(backgroundColor)
                    } else {
                        Color.WHITE
                    }
                } catch (e: Exception) {
                    Color.WHITE
                }
                setColor(fillColor)
                val strokeColor = xml.strokeColor()
                // Parsed the same way as the fill. For example, "#FF0000" gives red, while "red1"
                // makes parseColor throw and a blank value skips parsing; both give white.
                val borderColor = try {
                    if (strokeColor != null && !strokeColor.isBlank()) {
                        Color.parseColor(strokeColor)
                    } else {
                        Color.WHITE
                    }
                } catch (e: Exception) {
                    Color.WHITE
                }
                setStroke(1, borderColor)
            }
        } catch (e: Exception) {
            null
        }

        if (style != null && nativeAdSlot != null) {
            nativeAdSlot.attach(frAd, style.layoutId, style.shimmerLayoutId, drawable, callback)
        }
    }

    // Entry points of the Home and permission screens, over the loaders above.
    fun showInterstitial(activity: Activity, adUnitId: String) = showInterstitialAd(activity, adUnitId, null, null)

    /**
     * Skips the preload-config lookup in showInterstitialAd and goes straight to the preloader
     * path with the given model.
     */
    fun showInterstitial(activity: Activity, adUnitId: String, model: AdUnitModel, resultIntent: Intent?, callback: InterstitialListener?) =
        showInter(activity, adUnitId, model, resultIntent, callback)

    fun showNativeAd(lifecycleOwner: t_2, adUnitId: String, frAd: FrameLayout, callback: BannerAdListener?) {
        loadAndShowNativeAd(lifecycleOwner, adUnitId, frAd, callback)
    }

    fun isNativeAdAvailable(adUnitId: String, xml: AdConfig, context: Context, callback: BannerAdListener?) =
        canLoadNative(adUnitId, xml, context, callback)

    /** The ad SDK is not available: the holder gets no ad. */
    fun loadNativeAd(holder: app.ads.nativead.NativeAdHolder, xml: AdConfig) = Unit

    /** Without a loaded ad the collapsible container stays empty. */
    fun showNativeCollapse(holder: app.ads.nativead.NativeAdHolder?, container: com.b9ads.custom.nativeCollapse.NativeCollapseContainer, xml: AdConfig?, callback: BannerAdListener?) = Unit

    /**
     * Ignores the passed model; loadBanner looks up its own AdBannerConfig for the unit.
     */
    fun loadAndShowBannerCollapseAd(lifecycleOwner: t_2, adUnitId: String, frAd: FrameLayout, xml: AdConfig) =
        loadBanner(lifecycleOwner, adUnitId, frAd)

    @JvmStatic
    fun showInterstitialAd(
        activity: Activity,
        adUnitId: String,
        resultIntent: Intent?,
        callback: InterstitialListener?
    ) {
        val xml = ComponentResolver.getModel(
            activity,
            AdUnitModel::class.java,
            adUnitId
        ) as AdUnitModel?
        if (xml?.preloadConfig()?.isEnabled() == true) {
            showInter(activity, adUnitId, xml, resultIntent, callback)
        } else {
            InterstitialManager.pendingIntent = resultIntent
            InterstitialManager.showAd(activity, adUnitId, callback)
        }

    }

    /**
     * Shows only when pollAd returns an ad, the preload model is enabled and ads are on. The
     * paid-event listener and content callback are set before the show is prepared, and the ad is
     * handed to DelayedRunnable, posted on the main thread after one second; a second runnable
     * follows after two seconds. If any condition fails, the callback gets onShowFailed and then
     * onFinished, and AdShowController.showAd is still called for the unit.
     */
    fun showInter(
        activity: Activity,
        adUnitId: String,
        model: AdUnitModel,
        resultIntent: Intent?,
        callback: InterstitialListener?
    ) {
        val preloadModel = AdUnitModel.toPreloadModel(model)
        // Set before either branch, so it holds the result intent whether or not an ad is shown.
        AdShowController.pendingIntent = resultIntent
        val isEnabled = preloadModel.isEnabled
        val interstitialAd = InterstitialAdPreloader.pollAd(preloadModel.adUnitId)
        if (interstitialAd != null && isEnabled && AdSettings2.adsEnabled) {
            interstitialAd.setOnPaidEventListener(PaidEventListener(interstitialAd, activity, preloadModel, 13))
            interstitialAd.setFullScreenContentCallback(
                InterstitialCallback(callback, preloadModel, activity, adUnitId, interstitialAd)
            )
            AdShowController.prepareShow(activity, preloadModel.displayMode)
            Handler(Looper.getMainLooper()).postDelayed(
                DelayedRunnable(preloadModel, callback, interstitialAd, activity, 18),
                1000L
            )
            Handler(Looper.getMainLooper()).postDelayed(x_2(15), 2000L)
            return
        }
        Log.v("InterPreload", "cancel show $interstitialAd $isEnabled ${AdSettings2.adsEnabled}")
        callback?.onShowFailed()
        callback?.onFinished()
        AdShowController.showAd(activity, adUnitId)
    }

}
