/*
 * Keeps one InterModel per key and drives the load, show and close cycle of interstitial ads, then
 * moves the app on to a pending Intent. loadAd creates or reuses the model and starts a request
 * whose InterLoadCallback fills it. showAd attaches an InterShowCallback and posts tasks on the
 * main thread, and the show callback's close or failure leads to handleAdClosed, which clears the
 * model, may reload it and calls launchNextIntent. pendingIntent and hasNextIntent are shared
 * state that launchNextIntent consumes and resets. showAd, and a load_and_show load that cannot
 * proceed, both fall back to launchNextIntent, so navigation still happens.
 */
package app.ads.inter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.vungle.ads.internal.load.f_2
import config.AdConfig
import java.util.Locale
import model.InterModel
import model.InterstitialListener
import state.LoadState
import task.ActivityTask
import util.NameUtils

object InterstitialManager {
    @JvmField
    val interModels = HashMap<String, InterModel>()
    @JvmField
    var adConfig: AdConfig? = null
    @JvmField
    var isShowingAd: Boolean = false
    @JvmField
    var pendingIntent: Intent? = null
    @JvmField
    var hasNextIntent: Boolean = false

    init {
        System.currentTimeMillis()
    }

    @JvmField
    var nativeActivityName: String = ""

    /** Whether the high-floor ad units are asked first; the language screen turns it off. */
    @JvmField
    var isHighFloor: Boolean = false

    // Opens the native full-screen activity (carrying the pending intent) when requested,
    // otherwise starts the pending intent directly.
    @JvmStatic
    fun launchNextIntent(context: Context?, key: String) {
        if (hasNextIntent) {
            val next = pendingIntent
            if (context != null) {
                val nextActivity = try {
                    Class.forName(nativeActivityName)
                } catch (e: ClassNotFoundException) {
                    Log.e("InterManagerTag", "NativeFullActivity not found", e)
                    null
                }
                if (nextActivity != null) {
                    val intent = Intent(context, nextActivity).apply {
                        // The next intent travels as an extra and is null when nothing is pending.
                        putExtra("KEY_NEXT_INTENT", next)
                        putExtra("KEY_INTER", key)
                    }
                    context.startActivity(intent)
                    pendingIntent = null
                    hasNextIntent = false
                    return
                }
            }
            // Reached when context is null or the class lookup failed; the pending intent, if any,
            // is started as it is.
            pendingIntent?.let { context!!.startActivity(it) }
        } else
            pendingIntent?.let { context!!.startActivity(it) }
        pendingIntent = null
        hasNextIntent = false
    }

    @JvmStatic
    fun handleAdClosed(
        activity: Activity,
        model: InterModel,
        key: String,
        callback: InterstitialListener?
    ) {
        // Clearing the ad and the state first lets the loadAd below pass its guard, which refuses
        // while an ad is held or a load is running.
        model.ad = null
        model.loadState = LoadState.NOT_LOADING
        if (model.reloadOnClose) {
            // The reload uses the settings stored on the model, not the caller's, but only loads:
            // no ad is shown over a screen that has moved on.
            loadAd(
                activity,
                key,
                model.adUnitId,
                model.enabled,
                "",
                model.showAfterLoad,
                model.reloadOnClose,
                model.skipCallback
            )
        }

        // skipCallback suppresses only onNextAction; launchNextIntent below runs either way.
        if (!model.skipCallback) {
            callback?.onNextAction()
        }
        launchNextIntent(activity, key)
    }

    @JvmStatic
    fun loadAd(
        context: Activity,
        key: String,
        adUnitId: String,
        enabled: Boolean,
        loadAction: String,
        showAfterLoad: Boolean,
        reload: Boolean,
        skipCallback: Boolean
    ) {
        // Settings apply only when a key is first seen. Later calls do not change the stored
        // model. The request itself still uses the adUnitId and loadAction arguments.
        val model = interModels.getOrPut(key) {
            InterModel().apply {
                this.adUnitId = adUnitId
                this.enabled = enabled
                this.loadAction = loadAction
                this.showAfterLoad = showAfterLoad
                this.reloadOnClose = reload
                this.skipCallback = skipCallback
            }
        }
        // A new request is refused in three cases: a load is in flight, a loaded ad is still
        // unused, or the model is disabled. For example, a second quick loadAd for one key does
        // nothing except the load_and_show navigation.
        if (model.loadState == LoadState.LOADING || model.ad != null || !model.enabled) {
            Log.d("InterManagerTag", "$adUnitId is not match load condition.")
            if (loadAction.lowercase(Locale.ROOT) == "load_and_show") {
                launchNextIntent(context, key)
            }
            return
        }
        // Set before the asynchronous request; InterLoadCallback resets it on either outcome.
        model.loadState = LoadState.LOADING
        val adTag = NameUtils.formatKey(key)
        val screenName = NameUtils.formatScreenName(context.javaClass.simpleName)
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            InterLoadCallback(model, adUnitId, context, adTag, screenName, key, loadAction)
        )
    }

    @JvmStatic
    fun showAd(
        activity: Activity,
        key: String,
        callback: InterstitialListener?
    ) {
        // No model means loadAd was never called for this key; the listener and navigation still
        // proceed.
        val model = interModels[key]
        if (model == null) {
            Log.d("InterManagerTag", "Không tìm thấy InterModel cho keyRemoteConfig: $key")
            callback?.onNextAction()
            launchNextIntent(activity, key)
            return
        }
        val ad = model.ad
        if (ad != null) {
            isShowingAd = true
            val adTag = NameUtils.formatKey(key)
            val screenName = NameUtils.formatScreenName(activity.javaClass.simpleName)
            // The callback is attached before any posted task runs, so every full-screen event of
            // this ad reaches the listener and handleAdClosed.
            ad.fullScreenContentCallback = InterShowCallback(
                callback, key, activity, adTag, screenName, model
            )
            try {
                activity.runOnUiThread(ActivityTask(activity, 3))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Two runnables go onto the main looper, one after 1000 ms and one after 2000 ms.
            Handler(Looper.getMainLooper()).postDelayed(f_2(model, callback, activity, 13), 1000L)
            try {
                Handler(Looper.getMainLooper()).postDelayed(ActivityTask(activity, 2), 2000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        Log.d("InterManagerTag", "Quảng cáo $key chưa được tải hoặc không sẵn sàng để hiển thị.")
        // An ad that is not loaded or already used ends the same way as an unknown key: the
        // listener first, then navigation.
        callback?.onNextAction()
        launchNextIntent(activity, key)
    }

}
