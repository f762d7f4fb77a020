/*
 * Runs one deferred step of the splash flow, chosen by action, against flags shared on
 * SplashActivity. The ad listeners also set those flags, so the outcome depends on whether the ad
 * load or this step runs first.
 */
package app.splash;

import com.obvero.ui.splash.SplashActivity;

import tracking.EventTracker;

public final class SplashRunnable implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splash;
        // The action value selects which step of the splash flow runs.
        switch(action) {
            case 0:
                splash = activity;
                EventTracker.logEvent(splash, "SplHdlTiO_Do");
                EventTracker.logEvent(splash, "SplHdlTiO_Ump" + splash.consentGiven + "_Rmcf" + splash.remoteConfigDone);
                // On timeout, consent and remote config are both forced to count as done, and ad
                // setup starts with the reason "timeout"; if both were already done, this step
                // only logs.
                if (!splash.consentGiven || !splash.remoteConfigDone) {
                    splash.consentGiven = true;
                    splash.remoteConfigDone = true;
                    splash.isLoading = true;
                    EventTracker.logEvent(splash, "SplHdlTiO_ClInitAdTiO");
                    splash.initMobileAds("timeout");
                    break;
                }

                EventTracker.logEvent(splash, "SplHdlTiO_InitDoneNormal");
                return;
            case 1:
                splash = activity;
                EventTracker.logEvent(splash, "initAd_SplVsBnNtDo");
                splash.loadFullScreenAd();
                break;
            case 2:
                splash = activity;
                // If the ad has not loaded yet, an earlier failure leaves at once; otherwise
                // pendingShow is set so the load listener shows the ad or skips when it reports.
                if (!splash.adsLoaded) {
                    if (splash.skipToNext) {
                        splash.goToNextActivity(false);
                        return;
                    }

                    splash.pendingShow = true;
                    return;
                }

                splash.tryShowSplash();
                return;
            // Leaves the splash unless an ad show is already in progress.
            case 3:
                splash = activity;
                if (!splash.showInProgress) {
                    splash.goToNextActivity(false);
                }

                return;
            default:
                splash = activity;
                // Makes the same wait-or-show choice as action 2, but skips it entirely when
                // resumeReady is set.
                if (!splash.resumeReady) {
                    if (!splash.adsLoaded) {
                        if (splash.skipToNext) {
                            splash.goToNextActivity(false);
                            return;
                        }

                        splash.pendingShow = true;
                        return;
                    }

                    splash.tryShowSplash();
                }
        }

    }
}
