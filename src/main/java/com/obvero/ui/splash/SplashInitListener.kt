package com.obvero.ui.splash

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import n7.EventTracker

/**
 * End of the ad SDK's initialisation (kind 0: first start under VER_2, 1: any other): the splash
 * sets up its ads, then waits for its full-screen ad (onFullScreenAdDone) once.
 */
fun SplashInitListener(activity: SplashActivity, from: String, kind: Int) = OnInitializationCompleteListener {
    EventTracker.logEvent(activity, "initMobAds_Done$kind")
    // The splash's ad waits are on (no config turns them off), also after the 15 s timeout.
    activity.timeoutEnabled = true
    activity.initAds(from)
    // Consent and remote config each start the SDK; the wait for the full-screen ad starts once.
    if (activity.adsInitialized && !activity.fullScreenAdDone) SplashActivity.onFullScreenAdDone(activity)
}
