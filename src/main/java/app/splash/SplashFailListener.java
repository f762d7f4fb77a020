/*
 * Sends the splash on to the next activity, passing false each time, when the interstitial fails
 * to show, is closed or reports onNextAction; an impression only logs an event. Unlike
 * SplashAdListener it never passes true and never touches the load flags.
 */
package app.splash;

import com.obvero.ui.splash.SplashActivity;
import com.google.android.gms.ads.AdError;

import interstitial.InterstitialListener;

import tracking.EventTracker;

public final class SplashFailListener implements InterstitialListener {
    public final SplashActivity activity;

    public SplashFailListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        SplashActivity splash = this.activity;
        splash.goToNextActivity(false);
    }

    @Override
    public void onAdClosed() {
        SplashActivity splash = this.activity;
        splash.goToNextActivity(false);
    }

    @Override
    public void onNextAction() {
        SplashActivity splash = this.activity;
        splash.goToNextActivity(false);
    }

    @Override
    public void onAdImpression() {
        EventTracker.logEventParams(this.activity, "splIn_Im", "", "");
    }
}
