/*
 * Shows a welcome-back screen and fills its ad slot. createViewBinding confirms every required
 * child exists before building the binding. setupViews resolves the screen, native-ad and
 * screen-ad configs into fields and wires the Continue button. loadNativeAd reads those fields to
 * choose an app-open or interstitial ad, then places a native ad in frAd. If the fields are still
 * null, the interstitial branch and the ver1 native path are taken. openNextScreen always finishes
 * the activity; when passed true, it first starts NativeFullActivity.
 */
package com.obvero.ui.welcomeback

import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvero.ui.ads.NativeFullActivity
import com.v1.hdcamera.zoomcamera.procam.R
import g0.AdSettings2
import app.ads.AdManager
import k6.BaseBindingActivity
import k6.ViewModelFactory
import l5.AdShowController
import l6.AdKind
import l7.InterstitialAdCallback
import l7.NativeAdCallback
import m7.WelcomeBackBinding
import app.ads.interstitial.SimpleInterstitialAd
import n6.AdConfig
import n6.AdOpenResumeConfig
import n6.AdUnitModel
import o6.ScreenConfig
import of.ComponentResolver
import of.ViewUtils
import p6.ScreenAdModel
import s5.NativeAdHolder
import v5.AdLoader

class WelcomeBackActivity : BaseBindingActivity<WelcomeBackBinding>() {
    /**
     * Tag for the Log.v messages written while the native ad is set up.
     */
    val logTag = "Sample_WelcomeBackActivityTag"

    /**
     * These fields stay null when ComponentResolver.resolve returns null, so every later read goes
     * through a safe call.
     */
    var screenConfig: ScreenConfig? = null
    var nativeAdConfig: AdConfig? = null
    var screenAdModel: ScreenAdModel? = null
    var interstitialAdModel: AdUnitModel? = null
    var nativeAdLoader: NativeAdHolder? = null
    var interstitialAdLoader: SimpleInterstitialAd? = null

    override fun createViewBinding(): WelcomeBackBinding {
        // Inflated with no parent and without attaching, so the returned root is the layout's own
        // root view.
        val view = layoutInflater.inflate(R.layout.activity_welcome_back, null, false)
        // Every required child is checked in turn; the id last checked names the missing view
        var missingId = R.id.cst_header
        if ((ViewUtils.findChildViewById(R.id.cst_header, view) as ConstraintLayout?) != null) {
            missingId = R.id.frAd
            val frAd = ViewUtils.findChildViewById(R.id.frAd, view) as FrameLayout?
            if (frAd != null) {
                missingId = R.id.iv_logo
                if ((ViewUtils.findChildViewById(R.id.iv_logo, view) as ImageView?) != null) {
                    missingId = R.id.iv_wellcom_back
                    if ((ViewUtils.findChildViewById(R.id.iv_wellcom_back, view) as ImageView?) != null) {
                        // The root is cast only after four children are found; a root of another
                        // type would throw ClassCastException rather than the NullPointerException
                        // below.
                        val root = view as ConstraintLayout
                        missingId = R.id.title
                        val title = ViewUtils.findChildViewById(R.id.title, view) as TextView?
                        if (title != null) {
                            missingId = R.id.tv_ama_chatbot
                            if ((ViewUtils.findChildViewById(R.id.tv_ama_chatbot, view) as TextView?) != null) {
                                missingId = R.id.tv_continue
                                val tvContinue = ViewUtils.findChildViewById(R.id.tv_continue, view) as TextView?
                                if (tvContinue != null) {
                                    missingId = R.id.tvWellComeBack
                                    if ((ViewUtils.findChildViewById(R.id.tvWellComeBack, view) as TextView?) != null) {
                                        // Only the root, frAd, title and tvContinue are kept in
                                        // the binding; the other ids are checked for presence
                                        // only.
                                        return WelcomeBackBinding(root, frAd, title, tvContinue)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If iv_logo were missing, missingId would already hold iv_logo when its check failed, so
        // the message names that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createViewModelFactory(): ViewModelFactory = ViewModelFactory()

    override fun setupViews() {
        // The resolved ScreenConfig supplies the title text set below.
        screenConfig = ComponentResolver.resolve(
            this,
            ScreenConfig::class.java,
            AdSettings2.screenConfigKey(),
        )
        // resolveKey receives the remote native id, which is null when remoteConfig or
        // welcomeBack() is absent, together with a fallback key.
        nativeAdConfig = ComponentResolver.resolve(
            this,
            AdConfig::class.java,
            AdSettings2.resolveKey(
                AdSettings2.remoteConfig
                    ?.welcomeBack()
                    ?.nativeId(),
                "ad_native_welcomeback",
            ),
        )
        screenAdModel = ComponentResolver.resolve(
            this,
            ScreenAdModel::class.java,
            AdSettings2.resolveKey(
                AdSettings2.remoteConfig?.welcomeBack()?.screenId(),
                "screen_welcomeback",
            ),
        )
        // This result is not stored; only its id is copied into AdLoader.appOpenResumeId, and only
        // when resolve returns non-null.
        ComponentResolver.resolve(
            this,
            AdOpenResumeConfig::class.java,
            AdSettings2.resolveKey(
                AdSettings2.remoteConfig
                    ?.appOpenResume()
                    ?.appOpenId(),
                "ad_appopen_resume"
            )
        )?.run {
            AdLoader.appOpenResumeId = this.id()
        }

        // A null config or title leaves the text empty.
        binding.title.text = screenConfig?.title().orEmpty()

        binding.tvContinue.setOnClickListener {
            openNextScreen(false)
        }

        // When ads are enabled the Continue button is hidden; otherwise it is shown.
        when (AdSettings2.isAdEnabled) {
            true -> binding.tvContinue.visibility = View.GONE
            false -> binding.tvContinue.visibility = View.VISIBLE
        }
    }

    override fun loadNativeAd() {
        // With ads enabled and kind OPEN, an app-open ad is loaded. With ads enabled and any other
        // kind, including a null screenAdModel, the interstitial path runs. With ads disabled,
        // neither runs, but the native-ad code below still does.
        if (AdSettings2.isAdEnabled
            && screenAdModel?.kind() == AdKind.OPEN
        ) {
            AdLoader.loadAppOpen(baseContext, null)
        } else if (AdSettings2.isAdEnabled) {
            // A null or blank remote id falls back to the default; for example, "" becomes
            // "ad_inter_welcomeback".
            val interId = AdSettings2.remoteConfig?.welcomeBack()?.interstitialId()
                ?.takeUnless { it.isBlank() } ?: "ad_inter_welcomeback"

            interstitialAdModel = ComponentResolver.resolve(
                this@WelcomeBackActivity,
                AdUnitModel::class.java,
                interId
            )

            // An already loaded interstitial is shown directly with no new loader; the !! holds
            // because the check proved the model non-null.
            if (interstitialAdModel?.status()?.isLoaded() == true) {
                AdShowController.show(
                    AdUnitModel.toConfigData(interstitialAdModel!!),
                    null
                )
            } else {
                val callback = InterstitialAdCallback(this)

                // A null model yields empty id and name strings here. configure is called before
                // load so the show flags and callback are set first.
                interstitialAdLoader = SimpleInterstitialAd(
                    interstitialAdModel?.adId().orEmpty(),
                    interstitialAdModel?.adName().orEmpty()
                )
                interstitialAdLoader?.configure(
                    interstitialAdModel?.showAllowed() == true,
                    interstitialAdModel?.showNextBeforeAd() == true,
                    callback
                )
                interstitialAdLoader?.load(this)
            }
        }

        "init native ad function ad ver ${nativeAdConfig?.version()}".let {
            Log.v(logTag, it)
        }

        // Only an exact "ver2" takes this path; any other version, or a null config, uses the ver1
        // path.
        if (nativeAdConfig?.version() == "ver2") {
            Log.v(logTag, "init native ad ver2")

            val callback = NativeAdCallback(this, 1)

            nativeAdLoader = NativeAdHolder(
                nativeAdConfig?.primaryId().orEmpty(),
                nativeAdConfig?.trackingKey().orEmpty()
            )
            // enabledFlag defaults to true when the config or its value is null.
            nativeAdLoader?.configure(
                nativeAdConfig?.enabledFlag() ?: true,
                nativeAdConfig?.eventPrefix().orEmpty(),
                nativeAdConfig?.fallbackKey(),
                nativeAdConfig?.fallbackId(),
                callback,
                null
            )


            // Comparing the flags with == true makes a null flag count as false.
            nativeAdLoader?.setup(
                nativeAdConfig?.showFlag() == true,
                nativeAdConfig?.nextFlag() == true,
                nativeAdConfig?.adName().orEmpty(),
                nativeAdConfig?.adId().orEmpty(),
                nativeAdConfig?.trackingId().orEmpty(),
                nativeAdConfig?.tag().orEmpty()
            )

            // The native ad is shown inside the frAd container from the binding.
            nativeAdLoader?.show(
                this,
                binding.frAd,
                true
            )
        } else {
            Log.v(logTag, "init native ad ver1")

            val callback = NativeAdCallback(this, 0)
            // The ver1 path applies the same blank-to-default fallback for the native id as
            // setupViews passes to resolveKey.
            AdManager.loadAndShowNativeAd(
                lifecycle,
                AdSettings2.remoteConfig?.welcomeBack()?.nativeId()
                    ?.takeUnless { it.isBlank() } ?: "ad_native_welcomeback",
                binding.frAd,
                callback
            )
        }

    }

    /**
     * With isReward false, the activity only finishes. With true, it first starts
     * NativeFullActivity carrying the interstitial key.
     */
    fun openNextScreen(isReward: Boolean) {
        if (isReward) {
            val interId = AdSettings2.remoteConfig?.welcomeBack()?.interstitialId()
                ?.takeUnless { it.isBlank() } ?: "ad_inter_welcomeback"
            val intent = Intent(this, NativeFullActivity::class.java)
            // Casting null to Parcelable? picks the Parcelable overload of putExtra.
            intent.putExtra("KEY_NEXT_INTENT", null as Parcelable?)
            intent.putExtra("KEY_INTER", interId)
            startActivity(intent)
        }
        finish()
    }

}
