/*
 * Shows the language-picker screen, records how many times it has been opened, and fills a native
 * ad slot according to remote configuration. initView reads the open count and the screen and ad
 * configs into fields, and initAds later reads those same fields to choose between the ver1 and
 * ver2 ad paths. Language clicks and button clicks go to LanguageViewModel. Its LiveData feeds the
 * adapter and the left button's content description. saveLanguageSelection stores the chosen
 * language in preferences and moves to the configured next screen. onDestroy releases every ad
 * holder and stops the repeating reload task.
 */
package com.obvero.ui.language

import adapter.LanguageAdapter
import adconfig.AdInterConfig
import adconfig.AdOpenResumeConfig
import adconfig.RemoteConfig
import analytics.EventTracker
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewModelActivity as BaseActivity
import com.bumptech.glide.d_2
import com.v1.hdcamera.zoomcamera.procam.R
import databinding.LanguageStartBinding
import helpers.RemoteConfigAdapter
import helpers.ViewLookup
import app.ads.inter.InterstitialManager
import langsupport.NativeAdBannerCallback
import langsupport.TimeoutHandler
import nativead.NativeAdHolder
import app.ads.AdManager
import naming.AdSettings2Helper
import navigation.ViewUtilsHelper
import remotekeys.HomeConfig
import screenconfig.LanguageConfig
import settings.AdSettings2
import update.VersionUpdateConfig
import languagepicker.LanguageViewModel

class LanguageStartActivity : BaseActivity<LanguageStartBinding, LanguageViewModel>() {

    /**
     * Log tag shared by every Log.v call in this class.
     */
    private val tag = "V1Lib_B9Default_LanguageStartActivityTag"
    /**
     * Event name passed to EventTracker. initView replaces it with a name derived from the ad
     * config, so initAds must run after initView for events to use the configured name.
     */
    private var logEventAdName = "adNtLang"
    private val adapter by lazy { LanguageAdapter() }

    private val timeoutHandler by lazy { TimeoutHandler(this) }

    /**
     * Preference key for the persisted open counter. Its value decides first-open versus
     * later-open ad ids in the ver2 reload path and the native-drop path.
     */
    private val openCountKey = "lang_start_open_count"
    /**
     * One on the first ever open, because initView adds one to a stored default of zero before
     * anything reads it.
     */
    private var openCount = 0
    private var langCfg: LanguageConfig? = null
    private var adCfg: RemoteConfig? = null
    /**
     * Taken from langCfg.reloadAd; when the version is ver2, it picks the two-holder reload path
     * over the single-holder path.
     */
    private var reloadAds = false
    private var adHolder: NativeAdHolder? = null
    private var adHolderL1: NativeAdHolder? = null
    private var adHolderL2: NativeAdHolder? = null
    private var adHolderDrop: NativeAdHolder? = null
    private var adHolderTimer: NativeAdHolder? = null
    /**
     * Kept so onDestroy can remove the repeating task from mainHandler. Without this reference the
     * task would keep posting itself after the screen is gone.
     */
    private var reloadRunnable: Runnable? = null
    private var isDestroyed = false
    private var isResumed = false
    /**
     * Lower-cased version string from the ad config. Only an exact "ver2" selects the holder-based
     * paths; null or any other value falls back to the ver1 path.
     */
    private var adVer = "ver1"
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initAdapterCallback() {
        adapter.onItemClick = { item ->
            viewModel.onItemSelected(item)
        }
    }

    override fun createViewBinding(): LanguageStartBinding {
        // The layout is inflated without a parent, so the root is returned as a standalone view
        // and cast to ConstraintLayout below.
        val view = layoutInflater.inflate(R.layout.activity_language_start, null, false)
        // id of the view that is checked last, reported when it is missing
        var missingId = R.id.fr_ads_lang_bottom
        // Each lookup first sets missingId to the view it is about to look for, so a failure
        // reports the first absent view. For example, if iv_check_left is absent, missingId still
        // holds iv_check_left when the nested ifs fall through.
        val frAdsLangBottom = ViewLookup.findChildViewById(R.id.fr_ads_lang_bottom, view) as FrameLayout?
        if (frAdsLangBottom != null) {
            missingId = R.id.fr_ads_lang_top
            val frAdsLangTop = ViewLookup.findChildViewById(R.id.fr_ads_lang_top, view) as FrameLayout?
            if (frAdsLangTop != null) {
                missingId = R.id.iv_check_left
                val ivCheckLeft = ViewLookup.findChildViewById(R.id.iv_check_left, view) as ImageView?
                if (ivCheckLeft != null) {
                    missingId = R.id.iv_check_right
                    val ivCheckRight = ViewLookup.findChildViewById(R.id.iv_check_right, view) as ImageView?
                    if (ivCheckRight != null) {
                        val root = view as ConstraintLayout
                        missingId = R.id.rv_language
                        val rvLanguage = ViewLookup.findChildViewById(R.id.rv_language, view) as RecyclerView?
                        if (rvLanguage != null) {
                            missingId = R.id.textLang
                            // textLang must exist for the binding to be built, even though it is
                            // not passed to LanguageStartBinding.
                            if (ViewLookup.findChildViewById(R.id.textLang, view) as TextView? != null) {
                                return LanguageStartBinding(
                                    root,
                                    frAdsLangBottom,
                                    frAdsLangTop,
                                    ivCheckLeft,
                                    ivCheckRight,
                                    rvLanguage
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. The resource name makes the exception name the
        // layout id instead of a bare integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createViewModel(): LanguageViewModel {
        return LanguageViewModel()
    }

    override fun onDestroy() {
        // Every holder that exists is destroyed, and its field is cleared. Holders that were never
        // created are null and skipped by the safe calls.
        super.onDestroy()
        adHolderL1?.destroy()
        adHolderL2?.destroy()
        adHolder?.destroy()
        adHolder = null
        adHolderL2 = null
        adHolderL1 = null
        adHolderTimer?.destroy()
        adHolderTimer = null
        adHolderDrop?.destroy()
        adHolderDrop = null
        // Stops the self-reposting reload task. Without this line, mainHandler would keep calling
        // attach on a destroyed holder.
        reloadRunnable?.let { mainHandler.removeCallbacks(it) }
    }

    override fun handleBackPressed() {
        // Back navigation is allowed only when the config explicitly enables it; a missing config
        // or a null flag keeps the user on this screen.
        if (langCfg?.backEnabled == true) {
            super.handleBackPressed()
        }
    }

    /** Hides the check buttons right away, or after [delayMs] when [hideNow] is false. */
    fun hideAds(
        delayMs: Long = 0L,
        hideNow: Boolean = false
    ) {
        if (hideNow) {
            binding.ivCheckLeft.visibility = View.GONE
            binding.ivCheckRight.visibility = View.GONE
            return
        }
        // The delayed call runs itself again with hideNow set to true. The second call hides both
        // views and returns, so only one delay is ever scheduled per call.
        Handler(Looper.getMainLooper()).postDelayed({
            hideAds(hideNow = true)
        }, delayMs)
    }

    override fun initView() {
        binding.rvLanguage.adapter = adapter
        Log.v(tag, "function initView LanguageStartActivity")
        // read open count
        val prefs = getSharedPreferences("SystemSharePreference", Context.MODE_PRIVATE)
        // Increment and save happen before loadLanguages, so the view model receives the count for
        // this open (first launch gives 1, the next gives 2).
        openCount = prefs.getInt(openCountKey, 0) + 1
        prefs.edit { putInt(openCountKey, openCount) }
        Log.v(tag, "...screen open count $openCount")

        val cfg = AdSettings2.remoteKeys
            ?.languageKeys
            ?.screenKey
        // The screen config key comes from remote keys when AdSettings2.keyOrDefault provides one,
        // otherwise from the literal default passed here. The result may be null, and every later
        // read of langCfg goes through safe calls.
        langCfg = RemoteConfigAdapter.getConfig(
            this,
            LanguageConfig::class.java,
            AdSettings2.keyOrDefault(cfg, "screen_language_start")
        )
        // The returned HomeConfig is not kept by this class.
        RemoteConfigAdapter.getConfig(
            this,
            HomeConfig::class.java,
            AdSettings2.homeConfigKey()
        )
        val cfgAd = AdSettings2.remoteKeys
            ?.languageKeys
            ?.nativeAdKey
        adCfg = RemoteConfigAdapter.getConfig(
            this,
            RemoteConfig::class.java,
            AdSettings2.keyOrDefault(cfgAd, "ad_native_language_bottom")
        )
        // The config gives seconds and the handler takes milliseconds; for example, 5 seconds
        // becomes 5000 ms. With no timeout in the config the handler keeps its own value.
        langCfg?.timeout?.seconds?.let { seconds ->
            timeoutHandler.timeoutMs = seconds.toInt() * 1000L
        }
        adVer = adCfg?.version?.lowercase() ?: "ver1"
        reloadAds = langCfg?.reloadAd ?: false
        logEventAdName = AdSettings2Helper.toEventName(adCfg?.adName ?: "ad_native_language_bottom")
        Log.v(
            tag, "...ad native status: version=$adVer, reload =" +
                    "$reloadAds"
        )
        Log.v(tag, "...logEventAdName=$logEventAdName")

        // The left button goes to onButtonClicked and the right button goes to onSkipClicked; both
        // pass this activity to the view model.
        binding.ivCheckLeft.setOnClickListener { viewModel.onButtonClicked(this) }
        binding.ivCheckRight.setOnClickListener { viewModel.onSkipClicked(this) }

        viewModel.displayItems.observe(
            this
        ) { items -> adapter.submitList(items) }
        // distinctUntilChanged drops repeated subtitles, and empty ones are ignored. The content
        // description therefore keeps its last non-empty value.
        viewModel.subtitle.distinctUntilChanged().observe(
            this
        ) { subtitle ->
            if (subtitle.isNotEmpty()) binding.ivCheckLeft.contentDescription = subtitle
        }

        // Called last, after both observers are registered, so the items and subtitle the view
        // model publishes reach the adapter and the button.
        viewModel.loadLanguages(langCfg, openCount)
    }

    fun saveLanguageSelection() {
        val selected = viewModel.findSelected()
        // With no selection the language falls back to "en". The language is written only when the
        // code is non-empty, while the region name is always written, as an empty string when
        // null.
        val langCode = selected?.language ?: "en"
        if (langCode.isNotEmpty()) {
            val prefs = getSharedPreferences("data", Context.MODE_PRIVATE)
            prefs.edit { putString("KEY_LANGUAGE", langCode) }
        }
        val langName = viewModel.getSelectedName()
        getSharedPreferences("data", Context.MODE_PRIVATE)
            .edit { putString("KEY_REGION_NAME", langName ?: "") }

        val destCfg = langCfg?.nextScreen
        // The destination comes from langCfg.nextScreen, which is null when the screen config is
        // missing.
        ViewUtilsHelper.openNextScreen(this, destCfg, false)
    }

    override fun initAds() {
        Log.v(tag, "function initAd...")
        EventTracker.log(this, logEventAdName, "LangAct_InitAd", "BeginF")

        // Version routing: ver2 with reload uses two holders keyed by open count, ver2 without
        // reload uses one holder, and anything else shows a native ad through AdManager.
        if (adVer == "ver2") {
            if (reloadAds) {
                Log.v(tag, "...call ad native v2 with reload")
                EventTracker.log(this, logEventAdName, "LangAct_InitAd", "ver2Re")
                initAdNativeSimpleV2AndReload(openCount)
            } else {
                Log.v(tag, "...call ad native v2 no reload")
                EventTracker.log(this, logEventAdName, "LangAct_InitAd", "ver2NoRe")
                initAdNativeSimpleV2NotReload()
            }
        } else {
            val cb = NativeAdBannerCallback(this)
            val container = binding.frAdsLangBottom
            // A null or blank remote key falls back to the default bottom-ad key; this check is
            // done inline rather than through keyOrDefault.
            val key = AdSettings2.remoteKeys?.languageKeys?.nativeAdKey.let {
                it.takeIf { s -> !s.isNullOrBlank() } ?: "ad_native_language_bottom"
            }
            AdManager.showNative(lifecycle, key, container, cb)
            EventTracker.log(this, logEventAdName, "LangAct_InitAd", "ver1")
            Log.v(tag, "...call ad native v1")
        }

        // These steps run whatever the version is. The timer holder is created before the reload
        // task is scheduled, and the task reads adHolderTimer each time it runs.
        initAdNativeTimerV2()
        initTimerReloadNative()
        initInterAd()
        initOpenResumeAd()
        setUpdateVersion()
        initNativeDrop()
    }

    private fun initAdNativeSimpleV2AndReload(openCount: Int) {
        Log.v(tag, "function initAdNativeSimpleV2AndReload")
        Log.v(tag, "...init ad for screen view count: $openCount")
        val adKey: String
        val adV2Key: List<String>
        // The first open reads adIdsFirstOpen and later opens read adIdsNextOpen. Each is a
        // comma-separated list that needs at least two entries: "a,b" gives L1 the id a and L2 the
        // id b. "a" splits into one entry and returns with no ad, and so does an empty or missing
        // value, because it splits into one empty entry.
        if (openCount == 1) {
            adKey = adCfg?.adIdsFirstOpen ?: ""
            adV2Key = adKey.split(",")
            if (adV2Key.size < 2) return
            Log.v(tag, "...using ad_id_l1")
            adHolderL1 =
                NativeAdHolder(
                    adV2Key[0],
                    (adCfg?.adName ?: "") + "L1X"
                )
            adHolderL2 = NativeAdHolder(
                adV2Key[1],
                (adCfg?.adName ?: "") + "L1Y"
            )
        } else {
            adKey = adCfg?.adIdsNextOpen ?: ""
            adV2Key = adKey.split(",")
            if (adV2Key.size < 2) return
            Log.v(tag, "...using ad_id_l2")
            adHolderL1 = NativeAdHolder(
                adV2Key[0],
                (adCfg?.adName ?: "") + "L2X"
            )
            adHolderL2 =
                NativeAdHolder(
                    adV2Key[1],
                    (adCfg?.adName ?: "") + "L2Y"
                )
        }
        // Background color from the config, null when missing or invalid
        val bgInt: Int? = try {
            adCfg?.colors?.background?.let { hex -> Color.parseColor(hex) }
        } catch (e: Exception) {
            null
        }
        // L1 gets the disable_color resource only when a valid background color was configured,
        // and L2 gets the parsed color itself. When no valid color exists, both get null.
        val placeholderBgInt: Int? = if (bgInt == null) null else getColor(R.color.disable_color)

        adHolderL1?.configure(
            adCfg?.loadOnInit ?: true,
            adCfg?.layoutName ?: "",
            adCfg?.mediaPlacement,
            adCfg?.aspectRatio,
            null,
            placeholderBgInt
        )
        adHolderL1?.configureFlags(
            adCfg?.primaryFlag == true,
            adCfg?.secondaryFlag == true,
            adCfg?.mediaType ?: "",
            adCfg?.backgroundCode ?: "",
            adCfg?.buttonBackground ?: "",
            adCfg?.buttonTextColor ?: ""
        )
        adHolderL2?.configure(
            adCfg?.loadOnInit ?: true,
            adCfg?.layoutName ?: "",
            adCfg?.mediaPlacement,
            adCfg?.aspectRatio,
            null,
            bgInt
        )
        adHolderL2?.configureFlags(
            adCfg?.primaryFlag == true,
            adCfg?.secondaryFlag == true,
            adCfg?.mediaType ?: "",
            adCfg?.backgroundCode ?: "",
            adCfg?.buttonBackground ?: "",
            adCfg?.buttonTextColor ?: ""
        )
        // Both holders attach to the same bottom container, with different boolean flags.
        adHolderL1?.attach(this, binding.frAdsLangBottom, true)
        adHolderL2?.attach(this, binding.frAdsLangBottom, false)
    }

    fun initAdNativeSimpleV2NotReload() {
        Log.v(tag, "function initAdNativeSimpleV2NotReload")
        // Missing ids or names become empty strings rather than skipping creation, so a holder is
        // always built on this path.
        val adKey = adCfg?.adId ?: ""
        val adFacebookKey = adCfg?.adName ?: ""
        adHolder = NativeAdHolder(
            adKey,
            adFacebookKey
        )
        adHolder?.configure(
            adCfg?.loadOnInit ?: true,
            adCfg?.layoutName ?: "",
            adCfg?.mediaPlacement,
            adCfg?.aspectRatio,
            null,
            null
        )
        adHolder?.configureFlags(
            adCfg?.primaryFlag == true,
            adCfg?.secondaryFlag == true,
            adCfg?.mediaType ?: "",
            adCfg?.backgroundCode ?: "",
            adCfg?.buttonBackground ?: "",
            adCfg?.buttonTextColor ?: ""
        )
        adHolder?.attach(this, binding.frAdsLangBottom, true)
    }

    /** Prepares the native ad holder used by the reload timer. */
    private fun initAdNativeTimerV2() {
        Log.v(tag, "function initAdNativeTimerV2")
        // Uses the separate timerAdId. This holder is configured here but attached only by the
        // reload task, and with a null container.
        val adKey = adCfg?.timerAdId ?: ""
        val adFacebookKey = (adCfg?.adName ?: "") + "RlTi"
        adHolderTimer = NativeAdHolder(
            adKey,
            adFacebookKey
        )
        adHolderTimer?.configure(
            adCfg?.loadOnInit ?: true,
            adCfg?.layoutName ?: "",
            adCfg?.mediaPlacement,
            adCfg?.aspectRatio,
            null,
            null
        )
        adHolderTimer?.configureFlags(
            adCfg?.primaryFlag == true,
            adCfg?.secondaryFlag == true,
            adCfg?.mediaType ?: "",
            adCfg?.backgroundCode ?: "",
            adCfg?.buttonBackground ?: "",
            adCfg?.buttonTextColor ?: ""
        )
    }

    private fun initTimerReloadNative() {
        Log.v(tag, "function initTimerReloadNative")
        val isTimer = adCfg?.reloadTimerEnabled ?: false
        val timerInSeconds = adCfg?.reloadTimerSeconds ?: 0L
        // With the flag on and 30 seconds configured, the delay is 30000 ms. A zero or missing
        // time schedules nothing, even when the flag is on.
        val timerInMillis = timerInSeconds * 1000

        if (isTimer && timerInMillis > 0L) {
            Log.v(tag, "...setting reload timer with timer = $timerInMillis")
            val reloadTask = object : Runnable {
                override fun run() {
                    adHolderTimer?.attach(this@LanguageStartActivity, null, false)
                    // The task posts itself again after each run, so it repeats at a fixed
                    // interval until onDestroy removes it.
                    mainHandler.postDelayed(this, timerInMillis)
                }
            }
            reloadRunnable = reloadTask
            mainHandler.postDelayed(reloadTask, timerInMillis)
        }
    }

    /** Init all interstitial ad */
    private fun initInterAd() {
        Log.v(tag, "function initInterAd")
        // A null or blank key falls back to "ad_config_all". The returned config is not stored
        // here.
        val cfgAd = AdSettings2.remoteKeys?.fullScreenKeys?.interKey
        RemoteConfigAdapter.getConfig(
            this,
            AdInterConfig::class.java,
            cfgAd
                .takeIf { it.isNullOrBlank().not() }
                ?: "ad_config_all"
        )
        // Reset on every initAds call from this screen.
        InterstitialManager.isHighFloor = false
    }

    /** Init open ad for finish activity */
    private fun initOpenResumeAd() {
        Log.v(tag, "function initOpenResumeAd")
        val cfgKey = AdSettings2.remoteKeys?.fullScreenKeys?.openResumeKey
        RemoteConfigAdapter.getConfig(
            this,
            AdOpenResumeConfig::class.java,
            cfgKey
                .takeIf { it.isNullOrBlank().not() }
                ?: "ad_appopen_resume"
        )
    }

    private fun setUpdateVersion() {
        Log.v(tag, "function setUpdateVersion")
        val key = AdSettings2.remoteKeys?.commonKeys?.versionUpdateKey
        val cfg = RemoteConfigAdapter.getConfig(
            this,
            VersionUpdateConfig::class.java,
            key.takeIf { it.isNullOrBlank().not() }
                ?: "version_update"
        )
        // Nothing is written to d_2 when no update config is found.
        if (cfg != null) {
            val appContext = applicationContext
            var installedVersion = ""
            // 0 = no update, 1 or 2 = the list the installed version is found in
            val updateType = try {
                // A missing package leaves installedVersion empty, and the empty check below then yields 0.
                try {
                    installedVersion = appContext.packageManager
                        .getPackageInfo(appContext.packageName, 0)
                        .versionName.toString()
                } catch (e: PackageManager.NameNotFoundException) {
                }
                // Set before the version comparison, so it is written even when the comparison
                // later throws.
                d_2.d = cfg.updateInfo
                val latestVersion = cfg.latestVersion
                if (installedVersion.isNotEmpty() && latestVersion.isNotEmpty()) {
                    // Versions are compared part by part, so installed "1.2.3" against latest
                    // "1.3.0" counts as older. Any non-digit left after removing dots throws, and
                    // the outer catch turns that into 0.
                    val intVer = installedVersion.replace(".", "").toLong()
                    val latestVer = cfg.latestVersion.replace(".", "").toLong()
                    // All of these must hold before an update type is chosen: both versions reduce
                    // to numbers above 1, the installed version is older, and it is not in the
                    // ignored list. List entries are matched after dots are removed, so "1.2.3" is
                    // compared as "123".
                    if (intVer > 1L && latestVer > 1L && isOlderVersion(installedVersion, latestVersion) &&
                        !cfg.ignoredVersions.replace(".", "").split(",")
                            .contains(installedVersion.replace(".", ""))
                    ) {
                        // The primary list is checked first, so a version in both lists gives 1. A
                        // version in neither list gives 0.
                        when {
                            cfg.primaryUpdateVersions.replace(".", "").split(",")
                                .contains(installedVersion.replace(".", "")) -> 1
                            cfg.secondaryUpdateVersions.replace(".", "").split(",")
                                .contains(installedVersion.replace(".", "")) -> 2
                            else -> 0
                        }
                    } else 0
                } else 0
            } catch (e: Exception) {
                0
            }
            d_2.c = updateType
        }
    }

    private fun isOlderVersion(installed: String, latest: String): Boolean {
        // Parts are compared numerically and missing parts count as 0. For example, "1.2" against
        // "1.10" compares 2 with 10 and returns true, and "1.2" against "1.2.0" returns false. A
        // non-numeric part throws NumberFormatException; in setUpdateVersion the surrounding catch
        // turns that into 0.
        val a = installed.split(".").filter { it.isNotEmpty() }.map { it.toLong() }
        val b = latest.split(".").filter { it.isNotEmpty() }.map { it.toLong() }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0L }
            val y = b.getOrElse(i) { 0L }
            if (x != y) return x < y
        }
        return false
    }

    /** Init native drop for finish activity */
    private fun initNativeDrop() {
        // Both the ad config and the screen config must enable the drop; a null value in either
        // one leaves the drop off.
        if (adCfg
                ?.nativeDrop
                ?.enabled == true
            && langCfg?.nativeDropEnabled == true
        ) {
            Log.v(tag, "function initNativeDrop")
            val adKey: String?
            val adFacebookKey: String
            val adDrop =
                adCfg?.nativeDrop
                    ?.adIds
            val isTwo = adDrop?.size == 2

            // On the first open the first id is used. Later opens use the last id only when
            // exactly two ids exist. For example, ids [a, b] on a third open give b, and ids [a]
            // on a second open create no holder.
            if (openCount == 1) {
                adKey = adCfg
                    ?.nativeDrop
                    ?.adIds
                    ?.first()
                adFacebookKey = (adCfg?.adName ?: "") + "_DropL1"
            } else if (isTwo) {
                adKey = adCfg
                    ?.nativeDrop
                    ?.adIds
                    ?.last()
                adFacebookKey = (adCfg?.adName ?: "") + "_DropL2"
            } else {
                adFacebookKey = ""
                adKey = null
            }
            if (adKey != null) {
                val ad = NativeAdHolder(
                    adKey,
                    adFacebookKey
                )
                adHolderDrop = ad
                // Configuration runs only when adCfg is present, but the holder is attached either
                // way.
                adCfg?.let { cfg ->
                    ad.configure(
                        cfg.loadOnInit ?: true,
                        cfg.layoutName ?: "",
                        cfg.mediaPlacement,
                        cfg.aspectRatio,
                        null,
                        null
                    )
                    ad.configureFlags(
                        cfg.primaryFlag == true,
                        cfg.secondaryFlag == true,
                        cfg.mediaType ?: "",
                        cfg.backgroundCode ?: "",
                        cfg.buttonBackground ?: "",
                        cfg.buttonTextColor ?: ""
                    )
                }
                // Attached with a null container, the same way the reload task attaches the timer
                // holder.
                adHolderDrop?.attach(this, null, false)
            }
        }
    }
}
