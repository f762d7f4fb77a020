/*
 * Finishes loading an app-open ad once the ad SDK's initialization callback fires. On success it
 * builds an AdConfig and sets the orientation from the server parameters when present. It then
 * lets the state adjust the config, creates the ad with the state as its listener, and loads it.
 * On error it logs and reports the failure to the state's callback.
 */
package vungle.appopen

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.AdConfig
import com.vungle.ads.d0_2
import initialization.InitializationListener

class VungleAppOpenAdLoader(
    val listener: AppOpenAdState,
    val serverParameters: Bundle,
    val context: Context,
    val placementId: String?
) : InitializationListener {
    override fun onInitializeSuccess() {
        val state = listener
        val config = state.configuration
        val appOpenAdConfig = AdConfig()
        if (serverParameters.containsKey("adOrientation")) {
            // The orientation is set only when the key exists; the default 2 applies only if the
            // stored value is not an int.
            appOpenAdConfig.setAdOrientation(serverParameters.getInt("adOrientation", 2))
        }
        // loadAd runs before appOpenAdConfig is passed to the constructor below, so the ad gets
        // the finished settings.
        state.loadAd(appOpenAdConfig, config)
        // placementId!! throws NullPointerException here when no placement id was supplied.
        state.appOpenAd = d0_2(context, placementId!!, appOpenAdConfig).also {
            it.setAdListener(state)
        }
        state.appOpenAd.load(state.getSdkVersion(config))
    }

    override fun onError(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        listener.callback.onFailure(error)
    }
}
