/*
 * Registered as the complete, failure and cancel listener of the splash's fetch; each callback
 * logs its own event and then runs done. The first call to pass the flag check resolves the
 * splash, version, interstitial and native configs onto the activity, sets remoteConfigDone and
 * starts the ads; later calls only log.
 */
package q7

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.obvero.ui.splash.SplashActivity
import g0.AdSettings
import n6.AdUnitModel
import n6.InterAdConfig
import n7.EventTracker
import o6.VersionFilterConfig
import of.ComponentResolver
import p6.SplashConfig

/**
 * End of the splash's remote-config fetch (completed, failed or cancelled): the splash reads its
 * configs from the values in force and may start the ads. Only the first outcome counts.
 */
class ListenerAdapter(private val activity: SplashActivity, private val fetchCallback: Any) :
    OnCompleteListener<Boolean>, OnFailureListener, OnCanceledListener {
    override fun onComplete(task: Task<Boolean>) = done("rmcf3_fetOnCom")

    override fun onFailure(e: Exception) = done("rmcf3_fetOnFail")

    override fun onCanceled() = done("rmcf3_fetOnCancel")

    private fun done(event: String) {
        EventTracker.logEvent(activity, event)
        // The flag lives on the activity, so when both onComplete and onFailure fire, configs are
        // resolved and ads started once.
        if (activity.remoteConfigDone) return
        val ids = AdSettings.adIds?.splash
        activity.remoteConfig = ComponentResolver.resolve(activity, SplashConfig::class.java, "screen_splash")
        activity.versionConfig = ComponentResolver.resolve(activity, VersionFilterConfig::class.java, "version_filter")
        // ids is null when AdSettings has no ad ids, and then keyOrDefault receives null for the
        // remote id.
        activity.interAdConfig = ComponentResolver.resolve(activity, InterAdConfig::class.java, AdSettings.keyOrDefault(ids?.interId, "ad_inter_splash"))
        activity.nativeAdConfig = ComponentResolver.resolve(activity, AdUnitModel::class.java, AdSettings.keyOrDefault(ids?.nativeId, "ad_native_splash"))
        activity.remoteConfigDone = true
        activity.initMobileAds("rmcf")
    }
}
