package com.v1.hdcamera.zoomcamera.procam.ui.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.config.NativeCollapseConfig
import app.ads.key.AdKeyFormatter
import app.ads.nativead.NativeAdHolder
import app.camera.settings.AspectRatio
import app.common.ComponentResolver
import app.common.ViewUtils
import app.dialog.ExitDialog
import app.dialog.PermissionDialog
import app.dispatch.TaggedHolder
import app.gallery2.GalleryViewModel
import app.home.ActivityHomeReskin2Inflater
import app.home.HomeActivityResultCallback
import app.home.HomeClickHandler
import app.home.HomeItemAdapter
import app.home.InterstitialLauncher
import app.home.MultiActionFunction2
import app.home.RateDialogCoroutine
import app.home.RemoteConfig
import app.image.BitmapUtils
import app.model.Dimensions
import app.tracking.EventTracker
import app.ui.binding.HomeReskin2Binding
import app.util.AppPreferences
import app.util.PreferenceHelper
import base.BaseActivity
import com.v1.hdcamera.zoomcamera.procam.MyApplication
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeReskin2Activity : BaseActivity<HomeReskin2Binding>(ActivityHomeReskin2Inflater) {

    val homeViewModel: GalleryViewModel by viewModel()
    val homeAdapterLazy: HomeItemAdapter by lazy { HomeItemAdapter() }
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>
    var launchingExternal = false
    var resumePending = false
    var resumeReady = false
    var adLoading = false
    // the permission request of the camera tile (f1_2 kind 5)
    val cameraPermissionsResultReskin2 get() = cameraPermissionLauncher

    companion object {
        const val INITIAL_STATE = 0
        // read by ReviewPrompt
        var homeFlag = INITIAL_STATE
    }
    val photoEditLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), HomeActivityResultCallback(this, 2)::onResult)
    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(25), HomeActivityResultCallback(this, 3)::onResult)
    val mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultCallback(this, 1)::onResult)

    override fun initViews() {
        // registerForActivityResult throws once the activity is STARTED, so initViews must run
        // during creation.
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), HomeActivityResultCallback(this, 0)::onResult)
        binding.btnCamera.tap(HomeClickHandler(this, 2))
        binding.btnSetting.tap(HomeClickHandler(this, 3))
        binding.btnPhotoEdit.tap(HomeClickHandler(this, 4))
        binding.btnGallery.tap(HomeClickHandler(this, 5))
        binding.btnPrivacy.tap(HomeClickHandler(this, 6))
        binding.btnExit.tap(HomeClickHandler(this, 7))
        binding.btnFeedback.tap(HomeClickHandler(this, 8))
    }

    override fun bindListeners() {
        homeViewModel.pictures.observe(this, HomeClickHandler(this, 0))
        homeViewModel.loadPictures()
    }

    override fun loadData() {
        AdManager.showInterstitial(this, "ad_inter_home")

        AdManager.loadAndShowNativeAd(lifecycle, "ad_native_home", binding.frNativeAd, null)

        val collapseConfig = ComponentResolver.getRemoteObject(
            this,
            NativeCollapseConfig::class.java,
            "ad_native_collapse_home"
        )
        val collapseLifecycle = lifecycle
        val collapseContainer = binding.nativeCollapseContainer
        if (collapseConfig != null) {
            val endKey = AdKeyFormatter.format("ad_native_collapse_home")
            val context = collapseContainer.context
            val beginKey = AdKeyFormatter.format("ad_native_collapse_home")
            EventTracker.logAdEvent(context, beginKey, "AdCm_LdNsh", "BeginF")
            Log.v("AdCommon", "loadAndShowAdNativeAdvance")
            val nativeConfig = collapseConfig.getNativeConfig()
            // nativeAd stays null when there is no native config or no ad is available.
            // showNativeCollapse still receives that null whenever the config exists.
            val nativeAd = if (nativeConfig == null ||
                !AdManager.isNativeAdAvailable("ad_native_collapse_home", nativeConfig, context, null)
            ) {
                null
            } else {
                NativeAdHolder(collapseConfig.getNativeId(), collapseLifecycle).also {
                    AdManager.loadNativeAd(it, nativeConfig)
                    EventTracker.logAdEvent(context, beginKey, "AdCm_LdNsh", "ClLdNSh")
                }
            }
            // EndF is logged only when a native config exists. Without one, BeginF has no matching
            // EndF.
            if (collapseConfig.getNativeConfig() != null) {
                AdManager.showNativeCollapse(nativeAd, collapseContainer, collapseConfig.getNativeConfig(), null)
                EventTracker.logAdEvent(context, endKey, "AdCm_LdNsh", "EndF")
            }
        }

        val bannerLifecycle = lifecycle
        val bannerContainer = binding.frBanner
        // This return ends loadData when there is no collapse config or no banner config, so code
        // added below runs only when a banner is shown.
        val bannerConfig = collapseConfig?.getBannerConfig() ?: return
        AdManager.loadAndShowBannerCollapseAd(
            bannerLifecycle,
            "ad_native_collapse_home",
            bannerContainer,
            bannerConfig
        )
    }

    override fun setupWindow() {
        EventTracker.logEvent(this@HomeReskin2Activity, "home_view")
        Log.d("EventTracking", "home_view")

        AppPreferences(this)
        if (PreferenceHelper.getRatio(this) == AspectRatio.FULL) {
            val supportedSizes = ViewUtils.getSupportedSizes(this@HomeReskin2Activity, AspectRatio.FULL)
            val currentResolution = PreferenceHelper.getPhotoResolution(this)
            // Only the default 1920x1080 resolution is replaced by the largest supported size
            if (currentResolution.width == 1920 && currentResolution.height == 1080) {
                // This picks the size with the largest area. For example, 4000x3000 = 12,000,000
                // beats 1920x1080 = 2,073,600. An empty list gives null, which keeps 1920x1080.
                val maxPhotoResolution = supportedSizes.maxByOrNull { it.width * it.height }
                val photoResolution = Dimensions(
                    maxPhotoResolution?.width ?: 1920,
                    maxPhotoResolution?.height ?: 1080
                )

                val sp = getSharedPreferences("Rolling_Icon_SharePreference", Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putInt("VALUE_RESOLUTION_PHOTO" + "_width", photoResolution.width)
                editor.putInt("VALUE_RESOLUTION_PHOTO" + "_height", photoResolution.height)
                editor.apply()
            }
        }
        // One span with horizontal orientation gives a single scrolling row.
        binding.rvHome.layoutManager = GridLayoutManager(this@HomeReskin2Activity, 1, RecyclerView.HORIZONTAL, false)
        binding.rvHome.adapter = homeAdapterLazy
        homeAdapterLazy.listener = MultiActionFunction2(this, 0)
    }

    /**
     * super.onBackPressed is not called, so back never finishes the activity directly. The exit
     * dialog's listener decides.
     */
    override fun onBackPressed() {
        ExitDialog(this).apply {
            listener = TaggedHolder(2, this, this@HomeReskin2Activity)
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val remoteConfig = ComponentResolver.getRemoteObject(this, RemoteConfig::class.java, "version_update_data")

        // Each value falls back to the same fixed URL string when the remote object is missing or
        // the value is blank. codeCollage, further down, is kept only locally and in prefs, not in
        // BitmapUtils.
        BitmapUtils.baseUrlDataApi = remoteConfig?.nocoApiUrl?.takeIf { !it.isBlank() } ?: "https://github.com/"
        BitmapUtils.xCTokenKeyName = remoteConfig?.nocoApiKey?.takeIf { !it.isBlank() } ?: "https://github.com/"
        BitmapUtils.xCToken = remoteConfig?.nocoApiToken?.takeIf { !it.isBlank() } ?: "https://github.com/"
        BitmapUtils.versionUpdateNewData = remoteConfig?.versionUpdateData?.takeIf { !it.isBlank() } ?: "https://github.com/"
        BitmapUtils.tableId = remoteConfig?.tableId?.takeIf { !it.isBlank() } ?: "https://github.com/"
        BitmapUtils.codeSticker = remoteConfig?.codeSticker?.takeIf { !it.isBlank() } ?: "https://github.com/"
        BitmapUtils.codeBackground = remoteConfig?.codeBackground?.takeIf { !it.isBlank() } ?: "https://github.com/"
        val codeCollage = remoteConfig?.codeCollage?.takeIf { !it.isBlank() } ?: "https://github.com/"

        val baseUrlDataApi = BitmapUtils.baseUrlDataApi
        val xCTokenKeyName = BitmapUtils.xCTokenKeyName
        val xCToken = BitmapUtils.xCToken
        val versionUpdateNewData = BitmapUtils.versionUpdateNewData
        val tableId = BitmapUtils.tableId
        val codeSticker = BitmapUtils.codeSticker
        val codeBackground = BitmapUtils.codeBackground

        Log.d("RemoteConfig", "Saved values:")
        Log.d("RemoteConfig", "baseUrlDataApi: $baseUrlDataApi")
        Log.d("RemoteConfig", "xCTokenKeyName: $xCTokenKeyName")
        Log.d("RemoteConfig", "xCToken: <hidden>")
        Log.d("RemoteConfig", "versionUpdateNewData: $versionUpdateNewData")
        Log.d("RemoteConfig", "tableId: $tableId")
        Log.d("RemoteConfig", "codeSticker: $codeSticker")
        Log.d("RemoteConfig", "codeBackground: $codeBackground")
        Log.d("RemoteConfig", "codeCollage: $codeCollage")

        // apply() writes to disk asynchronously, but the in-memory prefs are updated at once, so
        // later reads in this process see the new values.
        val sharedPreferences = getSharedPreferences("remote_config", Context.MODE_PRIVATE)
        sharedPreferences.edit().apply {
            putString("BASE_URL_DATA_API", baseUrlDataApi)
            putString("X_C_TOKEN_KEY_NAME", xCTokenKeyName)
            putString("X_C_TOKEN", xCToken)
            putString("VERSION_UPDATE_NEW_DATA", versionUpdateNewData)
            putString("KEY_TABLE_ID", tableId)
            putString("CODE_STICKER", codeSticker)
            putString("CODE_BACKGROUND", codeBackground)
            putString("CODE_COLLAGE", codeCollage)

            apply()
        }
        // The globals and prefs above are set before super.onCreate, so anything super.onCreate
        // triggers already sees them.
        super.onCreate(savedInstanceState)
    }

    fun ensurePermissions() {
        val required = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        val missing = required.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        // The interstitial path runs only when both CAMERA and RECORD_AUDIO are granted. If either
        // is missing, the permission dialog opens instead.
        if (missing.toTypedArray().isEmpty()){
            AdManager.showInterstitialAd(this@HomeReskin2Activity, "ad_inter_home", null, InterstitialLauncher(this, 0))

        } else PermissionDialog(this).apply { listener = androidx.lifecycle.f1_2(this@HomeReskin2Activity, 5) }.show()
    }

    fun launchFeature(type: String) {
        // This is set before launching so the resume on return is deferred.
        launchingExternal = true
        // Only the exact string "Photo Edit" opens the photo edit launcher. Any other value goes
        // to the gallery launcher.
        if (type == "Photo Edit") {
            photoEditLauncher.launch(g.j_2.a())
        } else {
            galleryLauncher.launch(g.j_2.a())
        }
    }

    /**
     * While launchingExternal is set, a resume only marks resumePending and skips the rate check.
     * Pictures are reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.loadPictures()
        if (launchingExternal) {
            resumePending = true
            return
        }
        val hasRated = getSharedPreferences("Rolling_Icon_SharePreference", MODE_PRIVATE).getBoolean("RATE", false)
        val countTakePhoto = getSharedPreferences("Rolling_Icon_SharePreference", MODE_PRIVATE).getInt("KEY_TAKE_PHOTO", 0)
        val app = application as? MyApplication
        val resumed = app?.splashResumedTime ?: 0L
        // The threshold is 3 * 60 * 1000 = 180000 ms. A splash time of 0 never qualifies, so a
        // missing app or unset time counts as not enough.
        val isTimeEnough = (resumed > 0L && (System.currentTimeMillis() - resumed) > 3 * 60 * 1000L)
        // A count above 5 means at least 6 photos taken. Nothing shows once RATE is true.
        val shouldShow = !hasRated && (isTimeEnough || countTakePhoto > 5)
        if (shouldShow) {

            if (resumePending) {
                resumePending = false
            }
            if (!isFinishing && !isDestroyed) {
                resumeReady = true
                // tryShowAd always runs on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) runOnUiThread { tryShowAd() } else tryShowAd()
            }
        }
    }

    fun tryShowAd() {
        // resumeReady is set only by onResume, so a direct call before then does nothing.
        if (!resumeReady || adLoading || isFinishing || isDestroyed) return
        com.bumptech.glide.d_2.D(this).launch(block = RateDialogCoroutine(this@HomeReskin2Activity, null))
    }
}
