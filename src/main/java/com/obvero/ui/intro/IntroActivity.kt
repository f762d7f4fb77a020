/*
 * Runs an onboarding pager of up to four image slides plus up to two blank ad slides, surrounded
 * by native and interstitial ads, and then leaves for the configured destination screen. initView
 * counts how often the screen has been opened, parses the remote settings and ad configs, and may
 * build one native ad per slide. It then fills four index-aligned lists (slides, two flag lists,
 * slide ads), inserts the placeholder slides and wires the pager and buttons. initNativeAd reads
 * the configs, event name and slideAds that initView fills, and prepares the interstitial path
 * that onNextClicked takes on the last slide. Placeholder slides carry image 0, which is how
 * updateSkipVisibility recognises them.
 */
package com.obvero.ui.intro

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel as n1_2
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.v1.hdcamera.zoomcamera.procam.R
import d6.NativeAdCache
import g0.AdSettings2
import h0.EventNameUtils
import app.ads.AdManager
import k6.BaseActivity
import k6.BaseViewModel
import l5.AdShowController
import m7.IntroBinding
import app.ads.interstitial.SimpleInterstitialAd
import n6.AdConfig
import n6.AdUnitModel
import n6.CollageType
import n7.EventTracker
import o6.IntroSettings
import of.ComponentResolver
import of.ViewUtils
import com.v1.hdcamera.zoomcamera.procam.utils.tap as onSafeClick
import p6.RemoteFlags
import r6.Navigator
import s5.NativeAdHolder
import intro.slide.FullNativeAdListener
import intro.slide.IntroPageCallback
import v6.IntroPagerAdapter
import androidx.viewbinding.ViewBinding as a_2
import app.intro.IntroModel

class IntroActivity : BaseActivity() {
    /**
     * Bottom native ad, created only on the ver2 path without reload; onDestroy destroys it and
     * then clears the reference.
     */
    var topNativeAd: NativeAdHolder? = null
    /**
     * Full-screen native ad, created only when fullAdConfig has version "ver2"; the other branch
     * loads through AdManager and leaves this null.
     */
    var fullNativeAd: NativeAdHolder? = null
    /**
     * Set only when neither preload nor auto-show is enabled for the interstitial; its callback
     * calls navigateToNext(false).
     */
    var interstitialAd: SimpleInterstitialAd? = null

    // Whether the close button of the full native ad may be shown
    var skipEnabled = false

    /**
     * Looks up each required child in a fixed order and writes the ID being sought into missingId
     * before each lookup, so the first lookup that returns null leaves its ID for the exception
     * message. For example, if fr_ad_full is absent, missingId is still R.id.fr_ad_full when the
     * nested ifs fall through. The root is cast to ConstraintLayout without a check, so a root of
     * another type fails with ClassCastException instead of this message.
     */
    override fun inflateBinding(): a_2 {
        val view = layoutInflater.inflate(R.layout.activity_intro, null, false)
        var missingId = R.id.btn_next
        val btnNext = ViewUtils.findChildViewById(R.id.btn_next, view) as TextView?
        if (btnNext != null) {
            missingId = R.id.fr_ad_bottom
            val frAdBottom = ViewUtils.findChildViewById(R.id.fr_ad_bottom, view) as FrameLayout?
            if (frAdBottom != null) {
                missingId = R.id.fr_ad_full
                val frAdFull = ViewUtils.findChildViewById(R.id.fr_ad_full, view) as FrameLayout?
                if (frAdFull != null) {
                    missingId = R.id.indicator
                    val indicator = ViewUtils.findChildViewById(R.id.indicator, view) as DotsIndicator?
                    if (indicator != null) {
                        missingId = R.id.ivCloseNativeFull
                        val ivCloseNativeFull =
                            ViewUtils.findChildViewById(R.id.ivCloseNativeFull, view) as AppCompatImageView?
                        if (ivCloseNativeFull != null) {
                            missingId = R.id.layout_indicator
                            val layoutIndicator =
                                ViewUtils.findChildViewById(R.id.layout_indicator, view) as ConstraintLayout?
                            if (layoutIndicator != null) {
                                val rootLayout = view as ConstraintLayout
                                missingId = R.id.tv_next
                                val tvNext = ViewUtils.findChildViewById(R.id.tv_next, view) as TextView?
                                if (tvNext != null) {
                                    missingId = R.id.viewNext
                                    val viewNext = ViewUtils.findChildViewById<View>(R.id.viewNext, view)
                                    if (viewNext != null) {
                                        missingId = R.id.viewdot
                                        val viewdot = ViewUtils.findChildViewById<View>(R.id.viewdot, view)
                                        if (viewdot != null) {
                                            missingId = R.id.vpIntro
                                            val vpIntro = ViewUtils.findChildViewById(R.id.vpIntro, view) as ViewPager2?
                                            if (vpIntro != null) {
                                                return IntroBinding(
                                                    rootLayout, btnNext, frAdBottom, frAdFull, indicator,
                                                    ivCloseNativeFull, layoutIndicator, tvNext, viewNext, viewdot, vpIntro
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its full resource name, so the message names the missing view
        // rather than showing a number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Tag shared by every Log call in this class.
     */
    val logTag = "B9Default_IntroActivityTag"
    /**
     * Replaced in initView with a name derived from introAdConfig.logEventName; all EventTracker
     * calls use it.
     */
    private var adEventName = "adNtInt"
    /**
     * Key inside the "SystemSharePreference" file; openCount is 1 on the very first open, and
     * initNativeIntroV2Reload then uses the first-open break IDs.
     */
    private val openCountKey = "intro_open_count"
    private var openCount = 0

    // Remote config & adapter
    var configProvider: RemoteFlags? = null
    /**
     * Parsed in initView, but only its state is read, and only for logging in navigateToNext.
     */
    var adSettings: IntroSettings? = null

    /**
     * Built in setupPager after the slide lists are complete, so the adapter also sees the
     * placeholder slides.
     */
    var introPagerAdapter: IntroPagerAdapter? = null

    var introAdConfig: AdConfig? = null
    private var fullAdConfig: AdConfig? = null
    private var interstitialConfig: AdUnitModel? = null

    // Native ad instances
    private var slideAd1: NativeAdHolder? = null
    private var slideAd2: NativeAdHolder? = null
    private var slideAd3: NativeAdHolder? = null
    private var slideAd4: NativeAdHolder? = null

    // Slide and ad data sources
    val slides = arrayListOf<IntroModel>()
    /**
     * Holds showNativeSlideN for each slide (default true) and false for placeholders; it must
     * stay the same length and order as slides.
     */
    val slideFlagsPrimary: MutableList<Boolean> = arrayListOf()
    /**
     * Holds slideNSecondaryFlag for each slide (default false) and false for placeholders; kept
     * index-aligned with slides.
     */
    val slideFlagsSecondary: MutableList<Boolean> = arrayListOf()
    /**
     * Per-slide native ad or null. Placeholders always get null, and real slides get null too when
     * the reload path did not create their ad.
     */
    val slideAds: MutableList<NativeAdHolder?> = arrayListOf()

    /**
     * Index at which the first placeholder slide was inserted, or -1 if none was; removeAdSlides
     * consumes it and resets it.
     */
    private var adSlideAfterIndex = -1
    /**
     * Index of the second placeholder, or -1. This slide is inserted after the first one, so the
     * first one may have shifted one place to the right.
     */
    private var adSlideBeforeIndex = -1

    companion object{
        const val DEFAULT_POSITION = 0
        /**
         * Example: slides A,B,C,D with first position 3 and second position 1 give P2,A,B,P1,C,D
         * with after=2 and before=0. Removing index 0 and then index 2 restores A,B,C,D. Both
         * indices end at -1, so a second call changes nothing.
         */
        fun removeAdSlides(activity: IntroActivity) {
            with(activity) {
                val flags2 = slideFlagsSecondary
                val flags1 = slideFlagsPrimary
                val models = slides
                // Undoes the injections in reverse order. The second slide was inserted after the
                // first, so removing it first puts the first one back at its recorded
                // adSlideAfterIndex even when the second was inserted at or before it. All four
                // lists are pruned together so they stay index-aligned.
                if (adSlideBeforeIndex > -1) {
                    models.removeAt(adSlideBeforeIndex)
                    flags1.removeAt(adSlideBeforeIndex)
                    flags2.removeAt(adSlideBeforeIndex)
                    slideAds.removeAt(adSlideBeforeIndex)
                    adSlideBeforeIndex = -1
                }
                if (adSlideAfterIndex > -1) {
                    models.removeAt(adSlideAfterIndex)
                    flags1.removeAt(adSlideAfterIndex)
                    flags2.removeAt(adSlideAfterIndex)
                    slideAds.removeAt(adSlideAfterIndex)
                    adSlideAfterIndex = -1
                }
            }
        }

        /**
         * Placeholder slides are the only ones built with image 0. The close button shows only
         * while one of them is current and skipEnabled is true. currentItem must be a valid index
         * into slides.
         */
        fun updateSkipVisibility(activity: IntroActivity) {
            with(activity) {
                val isAdSlide = slides[(binding as IntroBinding).vpIntro.currentItem].image == 0
                (binding as IntroBinding).ivCloseNativeFull.isVisible = isAdSlide && skipEnabled
            }
        }
    }

    /**
     * Applies one remote bottom margin to both the next text and the dots indicator and keeps
     * their other margins. Without config the margin is 0 and the text size is 20, which the
     * textSize setter treats as sp.
     */
    override fun setupBottomLayout() {
        val marginBottom = configProvider?.nextButtonMarginBottom ?: 0
        val nextParams = (binding as IntroBinding).tvNext.layoutParams as ViewGroup.MarginLayoutParams
        val indicatorParams = (binding as IntroBinding).indicator.layoutParams as ViewGroup.MarginLayoutParams
        nextParams.setMargins(nextParams.leftMargin, nextParams.topMargin, nextParams.rightMargin, marginBottom)
        indicatorParams.setMargins(
            indicatorParams.leftMargin,
            indicatorParams.topMargin,
            indicatorParams.rightMargin,
            marginBottom
        )
        (binding as IntroBinding).tvNext.textSize = configProvider?.nextButtonTextSize ?: 20.0f
    }

    override fun initView() {
        Log.v(logTag, "function initView IntroActivity")
        // Read, increment, write back: with no stored value the count becomes 1. apply() writes
        // asynchronously, so the new value is not yet on disk when this method continues.
        val savedCount = this.getSharedPreferences("SystemSharePreference", Context.MODE_PRIVATE)
            .getInt(openCountKey, 0)
        openCount = savedCount + 1
        val editor = this.getSharedPreferences("SystemSharePreference", Context.MODE_PRIVATE).edit()
        editor.putInt(openCountKey, openCount)
        editor.apply()
        Log.v(logTag, "...screen open count $openCount")
        // Each parse may yield null. The later safe calls then fall back: a slide whose show flag
        // is null still counts as shown, because the test is != false.
        adSettings = ComponentResolver.parse(this, IntroSettings::class.java, AdSettings2.getIntroSettings()) as IntroSettings?
        configProvider = ComponentResolver.parse(this, RemoteFlags::class.java, AdSettings2.getIntroRemoteFlags()) as RemoteFlags?
        introAdConfig = ComponentResolver.parse(
            this,
            AdConfig::class.java,
            AdSettings2.getNativeAdConfig(AdSettings2.adIdConfig?.intro?.nativeIntro, "ad_native_intro")
        ) as AdConfig?
        fullAdConfig = ComponentResolver.parse(
            this,
            AdConfig::class.java,
            AdSettings2.getNativeAdConfig(AdSettings2.adIdConfig?.intro?.nativeIntroFull, "ad_native_intro_full")
        ) as AdConfig?
        interstitialConfig = ComponentResolver.parse(
            this,
            AdUnitModel::class.java,
            AdSettings2.getInterIntroConfig()
        ) as AdUnitModel?
        // init ad event name
        adEventName = EventNameUtils.toLogEventName(introAdConfig?.logEventName ?: "ad_native_intro")
        // initNativeIntroV2Reload runs before the slides are built because each slide block
        // appends slideAd1..4 to slideAds. Calling it later would store nulls.
        Log.v(logTag, "...logEventAdName=$adEventName")
        // prepare reloadable native ads per slide
        initNativeIntroV2Reload()


        // show intro pages
        if (configProvider?.showSlide1 != false) {
            slides.add(
                IntroModel(
                    image = R.drawable.img_intro1,
                    title = this.getString(R.string.title_intro_1),
                    body = this.getString(R.string.description_intro_1)
                )
            )
            // The two flag lists and slideAds grow in step with slides, so one index refers to the
            // same slide in all four lists.
            slideFlagsPrimary.add(configProvider?.showNativeSlide1 ?: true)
            slideFlagsSecondary.add(configProvider?.slide1SecondaryFlag ?: false)

            // May be null when reload or ver2 is off, when fewer than four break IDs exist, or
            // when showNativeSlide1 is false.
            slideAds.add(slideAd1)

        }

        if (configProvider?.showSlide2 != false) {
            slides.add(
                IntroModel(
                    image = R.drawable.img_intro2,
                    title = this.getString(R.string.title_intro_2),
                    body = this.getString(R.string.description_intro_2)
                )
            )
            slideFlagsPrimary.add(configProvider?.showNativeSlide2 ?: true)
            slideFlagsSecondary.add(configProvider?.slide2SecondaryFlag ?: false)
            slideAds.add(slideAd2)
        }

        if (configProvider?.showSlide3 != false) {
            slides.add(
                IntroModel(
                    image = R.drawable.img_intro3,
                    title = this.getString(R.string.title_intro_3),
                    body = this.getString(R.string.description_intro_3)
                )
            )
            slideFlagsPrimary.add(configProvider?.showNativeSlide3 ?: true)
            slideFlagsSecondary.add(configProvider?.slide3SecondaryFlag ?: false)
            slideAds.add(slideAd3)
        }

        if (configProvider?.showSlide4 != false) {
            slides.add(
                IntroModel(
                    image = R.drawable.img_intro4,
                    title = this.getString(R.string.title_intro_4),
                    body = this.getString(R.string.description_intro_4)
                )
            )
            slideFlagsPrimary.add(configProvider?.showNativeSlide4 ?: true)
            slideFlagsSecondary.add(configProvider?.slide4SecondaryFlag ?: false)
            slideAds.add(slideAd4)
        }

        // These locals point to the same lists as the fields, not copies, so inserts through them
        // change the fields.
        val flags2: MutableList<Boolean> = slideFlagsSecondary
        val flags1: MutableList<Boolean> = slideFlagsPrimary
        val models: MutableList<IntroModel> = slides
        // Inject placeholder ad slides at configured positions
        configProvider?.firstAdSlidePosition?.let { pos ->
            val idx = pos - 1
            // Positions are 1-based and the range is inclusive, so appending is allowed. With 4
            // slides, position 1 inserts at the front, position 5 gives idx 4 and appends, and
            // positions 0 or 6 are ignored.
            if (idx in 0..models.size) {
                // Image 0 with empty texts is the marker that updateSkipVisibility checks.
                models.add(idx, IntroModel(0, "", ""))
                flags1.add(idx, false)
                flags2.add(idx, false)
                slideAds.add(idx, null)
                // Recorded so removeAdSlides can remove the same slot later.
                adSlideAfterIndex = idx
            }
        }
        configProvider?.secondAdSlidePosition?.let { pos ->
            val idx = pos - 1
            // The range here is exclusive and models already includes the first placeholder. With
            // 4 slides plus one placeholder (size 5), position 5 gives idx 4 and inserts before
            // the last slide, while position 6 is rejected, so this slide can never be appended.
            if (idx in 0..<models.size) {
                models.add(idx, IntroModel(0, "", ""))
                flags1.add(idx, false)
                flags2.add(idx, false)
                slideAds.add(idx, null)
                adSlideBeforeIndex = idx
            }
        }

        // Runs after every insert so the adapter and indicator see the final list. The page
        // callback and click listeners are attached afterwards.
        setupPager()
        (binding as IntroBinding).vpIntro.registerOnPageChangeCallback(IntroPageCallback(this))

        (binding as IntroBinding).tvNext.setOnClickListener { onNextClicked() }


        (binding as IntroBinding).btnNext.setOnClickListener { showContent() }
        (binding as IntroBinding).ivCloseNativeFull.onSafeClick { showContent() }
    }

    override fun createNavigator(): n1_2 = BaseViewModel()

    /**
     * Destroys each native holder before clearing its reference. For the interstitial, only its
     * wrapped ad is cleared before the holder itself is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        // release top, full, interstitial and slide ads
        topNativeAd?.destroy()
        fullNativeAd?.destroy()
        interstitialAd?.interstitialAd = null

        slideAd1?.destroy()
        slideAd2?.destroy()
        slideAd3?.destroy()
        slideAd4?.destroy()

        topNativeAd = null
        fullNativeAd = null
        interstitialAd = null
        slideAd1 = null
        slideAd2 = null
        slideAd3 = null
        slideAd4 = null
    }

    // Runs the base behaviour only when the remote flag enables it
    override fun showAdIfEnabled() {
        if (configProvider?.showAdEnabled == true) super.showAdIfEnabled()
    }


    /**
     * The indicator is attached only after the adapter is set. getChildAt(0) is ViewPager2's
     * internal RecyclerView, and setting overscroll on it removes the edge glow.
     */
    private fun setupPager() = with(this) {
        introPagerAdapter = IntroPagerAdapter(this, slides)
        introPagerAdapter!!.items?.addAll(slides)
        (binding as IntroBinding).vpIntro.adapter = introPagerAdapter
        (binding as IntroBinding).indicator.attachTo((binding as IntroBinding).vpIntro)
        (binding as IntroBinding).vpIntro.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
    }
    /**
     * Creates per-slide ads only when isReloadNative is true and the intro config version is
     * "ver2". The break ID list comes from breakAdIdsFirstOpen on the first open and from
     * breakAdIds otherwise, split on commas. Slide N uses entry N-1, and only when the slide and
     * its native flag are not false.
     */
    private fun initNativeIntroV2Reload(){
        Log.v(logTag,"function initNativeIntroV2Reload")
        val isReload = configProvider?.isReloadNative == true
        val isVersion2 = introAdConfig?.version == "ver2"
        if (!isReload or !isVersion2) {
            Log.v(logTag, "...can not init, reload =$isReload, ver2=$isVersion2")
        } else {

            Log.v(logTag, "...init native ad V2 with reload status and break ad id")
            var breakAdIdArray: List<String> = listOf()
            if (openCount == 1) {
                breakAdIdArray = introAdConfig?.breakAdIdsFirstOpen.orEmpty().split(",")
            } else {
                breakAdIdArray = introAdConfig?.breakAdIds.orEmpty().split(",")
            }

            // With fewer than four entries no slide ad is created. For example, "a,b,c" splits
            // into 3, and a missing value becomes "" and splits into one empty string.
            if (breakAdIdArray.size >= 4) {
                if (configProvider?.showSlide1 != false) {
                    if (configProvider?.showNativeSlide1 != false) {
                        slideAd1 = createSimpleNativeAd(breakAdIdArray[0])
                    }
                }

                if (configProvider?.showSlide2 != false) {
                    if (configProvider?.showNativeSlide2 != false) {
                        slideAd2 = createSimpleNativeAd(breakAdIdArray[1])
                    }
                }

                if (configProvider?.showSlide3 != false) {
                    if (configProvider?.showNativeSlide3 != false) {
                        slideAd3 = createSimpleNativeAd(breakAdIdArray[2])
                    }
                }

                if (configProvider?.showSlide4 != false) {
                    if (configProvider?.showNativeSlide4 != false) {
                        slideAd4 = createSimpleNativeAd(breakAdIdArray[3])
                    }
                }
            }
        }
    }

    // ─── Ad Loading ─────────────────────────────────────────────────────────────
    override fun initNativeAd() {

        Log.v(logTag, "function initNativeAd...")
        // Native top ad (version 2 custom)
        val isReload = configProvider?.isReloadNative == true
        val isVersion2 = introAdConfig?.version == "ver2"

        EventTracker.log(this, adEventName, "IntAct_InitNt", "BeginF")

        if (isVersion2) {
            // show native ad top
            if (isReload) {
                // Every non-null slide ad loads into the same frAdBottom. One ad chosen at random
                // gets true as the third argument and the rest get false. randomOrNull is null
                // only for an empty list, and then nothing loads, although the event below is
                // still logged.
                slideAds.filterNotNull().toList().run {
                    val adToShow = this.randomOrNull()
                    if (adToShow != null) {
                        for (ins in this) {
                            if (ins == adToShow) {
                                ins.loadAndShow(this@IntroActivity, (binding as IntroBinding).frAdBottom, true)
                            } else {
                                ins.loadAndShow(this@IntroActivity, (binding as IntroBinding).frAdBottom, false)
                            }
                        }
                    }
                }

                EventTracker.log(this, adEventName, "IntAct_InitNt", "ver2Re")
                Log.v(logTag, "... call loadNativeIntroV2Reload")

            } else {
                Log.v(logTag, "...init native ad V2 with not reload and only 1 ad id")
                // Single-ID path: uses introAdConfig.adId with the same styling and labels as
                // createSimpleNativeAd.
                topNativeAd = NativeAdHolder(
                    introAdConfig?.adId.orEmpty(),
                    introAdConfig?.logEventName.orEmpty()
                )

                topNativeAd?.setupCtaStyle(
                    introAdConfig?.showChoiceLabel ?: true,
                    introAdConfig?.buttonBackgroundColor.orEmpty(),
                    introAdConfig?.buttonTextColor,
                    introAdConfig?.buttonOutlineColor,
                    null,
                    null
                )

                topNativeAd?.setupLabels(
                    introAdConfig?.showTopLabel ?: false,
                    introAdConfig?.showBottomLabel ?: false,
                    introAdConfig?.bottomLabelTextColor.orEmpty(),
                    introAdConfig?.bottomLabelBackground.orEmpty(),
                    introAdConfig?.topLabelTextColor.orEmpty(),
                    introAdConfig?.topLabelBackground.orEmpty()
                )


                topNativeAd?.loadAndShow(this, (binding as IntroBinding).frAdBottom, true)

                EventTracker.log(this, adEventName, "IntAct_InitNt", "ver2NoRe")
                Log.v(logTag, "... call initNativeIntroV2NotReload")
            }
        } else {
            Log.v(logTag, "...init native ad V1 with not reload and only 1 ad id")
            // A null or blank configured ID becomes null through takeIf, so the key
            // "ad_native_intro" is used instead.
            AdManager.loadAndShowNativeAd(
                this.lifecycle,
                AdSettings2.adIdConfig?.intro?.nativeIntro.takeIf { it.isNullOrBlank().not() } ?: "ad_native_intro",
                (binding as IntroBinding).frAdBottom,
                null
            )
            EventTracker.log(this, adEventName, "IntAct_InitNt", "ver1")
            Log.v(logTag, "... call initNativeIntroV1")
        }

        // Load full-screen native ad
        val fullAdListener = FullNativeAdListener(this)
        // Both branches pass the same FullNativeAdListener bound to this activity.
        if (fullAdConfig?.version == "ver2") {

            fullNativeAd =
                NativeAdHolder(
                    fullAdConfig?.adId.orEmpty(),
                    fullAdConfig?.logEventName.orEmpty()
                )

            fullNativeAd?.setupCtaStyle(
                fullAdConfig?.showChoiceLabel ?: true,
                fullAdConfig?.buttonBackgroundColor.orEmpty(),
                fullAdConfig?.buttonTextColor,
                fullAdConfig?.buttonOutlineColor,
                fullAdListener,
                null
            )

            fullNativeAd?.loadAndShow(this, (binding as IntroBinding).frAdFull, true)
        } else {
            AdManager.loadAndShowNativeAd(
                this.lifecycle,
                AdSettings2.adIdConfig?.intro?.nativeIntroFull.takeIf { it.isNullOrBlank().not() } ?: "ad_native_intro_full",
                (binding as IntroBinding).frAdFull,
                fullAdListener
            )
        }

        // Interstitial loading or direct show
        if (interstitialConfig?.preloadConfig?.enabled == true) {
            // With preload on, the interstitial is loaded here unless its type is SPLASH. Either
            // way the method returns before a SimpleInterstitialAd is made, and onNextClicked
            // shows it through NativeAdCache.
            if (interstitialConfig?.preloadConfig?.type != CollageType.SPLASH) {
                AdManager.loadInterstitial(
                    this,
                    AdSettings2.adIdConfig?.intro?.interIntro.takeIf { it.isNullOrBlank().not() } ?: "ad_inter_intro"
                )
            }
            return
        }
        val unitConfig = interstitialConfig
        // With auto-show on, the ad is loaded through AdShowController and the method returns;
        // onNextClicked then shows it with AdManager.showAutoInterstitial.
        if (unitConfig?.autoShowConfig?.enabled == true) {
            val autoModel = AdUnitModel.toInterstitialModel(unitConfig!!)
            AdShowController.load(autoModel, null)
            return
        }
        // Fallback when neither mode is enabled, including when interstitialConfig is null, which
        // gives an empty ID and name. Its callback continues with navigateToNext(false).
        val ad = SimpleInterstitialAd(
            adId = unitConfig?.adId.orEmpty(),
            adName = unitConfig?.logEventName.orEmpty()
        )
        interstitialAd = ad
        ad.configure(
            unitConfig?.loadUntilSuccess == true,
            unitConfig?.showLoadingDialog == true
        ) { navigateToNext(false) }
    }

    // ─── Event Handlers ─────────────────────────────────────────────────────────
    private fun onNextClicked() {
        // Before the last slide it only advances one page. On the last slide it picks the
        // interstitial path with the same priority as initNativeAd: preload, then auto-show, then
        // interstitialAd. Example: 4 slides plus one placeholder gives size 5, so currentItem 4 is
        // the last slide.
        val currentPosition = (binding as IntroBinding).vpIntro.currentItem
        if (currentPosition + 1 == slides.size) {
            if ((binding as IntroBinding).vpIntro.currentItem + 1 == slides.size) {
                Log.v(logTag, "next process in last slide " + (binding as IntroBinding).vpIntro.currentItem)
                val unitConfig = interstitialConfig
                if (unitConfig?.preloadConfig?.enabled == true) {
                    // The destination intent is stored in NativeAdCache.nextIntent before the show
                    // call; the callback given here only finishes this activity.
                    val triggerPoint = configProvider?.triggerPoint ?: "app@home"
                    val triggerPointIntent = Navigator.createIntent(applicationContext, null, triggerPoint)
                    val interUnitId = AdSettings2.adIdConfig?.intro?.interIntro.takeIf { it.isNullOrBlank().not() } ?: "ad_inter_intro"
                    NativeAdCache.nextIntent = triggerPointIntent
                    NativeAdCache.showInterstitial(this@IntroActivity, interUnitId) { finish() }
                    return
                }
                if (unitConfig?.autoShowConfig?.enabled == true) {
                    AdManager.showAutoInterstitial(this, "", unitConfig, null) { navigateToNext(false) }
                    return
                }
                // No navigation happens here directly; it relies on the callback given to
                // configure in initNativeAd. If interstitialAd is null, the tap does nothing.
                interstitialAd?.show(this)
            }
            return
        }
        (binding as IntroBinding).vpIntro.currentItem = (binding as IntroBinding).vpIntro.currentItem + 1
    }

    /**
     * Every per-slide ad shares introAdConfig's log event name, CTA style and labels; only the ad
     * ID differs.
     */
    private fun createSimpleNativeAd(adId: String): NativeAdHolder {
        Log.v(logTag, "...init simple native ad obj")
        return NativeAdHolder(
            adId,
            introAdConfig?.logEventName.orEmpty()
        ).apply {
            setupCtaStyle(
                introAdConfig?.showChoiceLabel ?: true,
                introAdConfig?.buttonBackgroundColor.orEmpty(),
                introAdConfig?.buttonTextColor,
                introAdConfig?.buttonOutlineColor,
                null,
                null
            )
            setupLabels(
                introAdConfig?.showTopLabel ?: false,
                introAdConfig?.showBottomLabel ?: false,
                introAdConfig?.bottomLabelTextColor.orEmpty(),
                introAdConfig?.bottomLabelBackground.orEmpty(),
                introAdConfig?.topLabelTextColor.orEmpty(),
                introAdConfig?.topLabelBackground.orEmpty()
            )
        }
    }

    /**
     * Sends the user to the trigger point from remote flags (default "app@home"). The intro
     * interstitial ID falls back to "ad_inter_intro" when blank.
     */
    fun navigateToNext(isFullActivityRequired: Boolean) {
        Log.d(logTag, com.bumptech.glide.d_2.c.toString())
        Log.d(logTag, adSettings?.state.toString())

        val triggerPoint = configProvider?.triggerPoint ?: "app@home"
        Navigator.navigate(
            this,
            triggerPoint,
            isFullActivityRequired,
            AdSettings2.adIdConfig?.intro?.interIntro.takeIf { it.isNullOrBlank().not() } ?: "ad_inter_intro",
            4
        )
    }

    /**
     * Called by both btnNext and the full-ad close button. It hides the full-screen ad and its
     * close button and shows the bottom ad and the indicator.
     */
    fun showContent() = with(binding as IntroBinding) {
        frAdFull.visibility = View.GONE
        ivCloseNativeFull.visibility = View.GONE
        frAdBottom.visibility = View.VISIBLE
        layoutIndicator.visibility = View.VISIBLE
    }
}
