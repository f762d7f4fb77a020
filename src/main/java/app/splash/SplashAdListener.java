/*
 * Handles the splash interstitial from load through close. Load results set flags on
 * SplashActivity and act at once only when pendingShow shows the splash step is already waiting.
 * Display results always move on. Unlike InterSplashPreloadListener it keeps no guard, so each
 * callback acts every time it arrives.
 */
package app.splash;

import com.obvero.ui.splash.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import interstitial.InterstitialListener;

import tracking.EventTracker;

public final class SplashAdListener implements InterstitialListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError, AdError adError) {
        this.activity.skipToNext = true;
        if (this.activity.pendingShow) {
            this.activity.goToNextActivity(false);
        }

    }

    @Override
    public void onCancelToLoad() {
        this.activity.skipToNext = true;
        if (this.activity.pendingShow) {
            this.activity.goToNextActivity(false);
        }

    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        SplashActivity splash = this.activity;
        splash.goToNextActivity(false);
    }

    @Override
    public void onAdClosed() {
        // Only a closed ad passes true to goToNextActivity; every failure path here passes false.
        this.activity.goToNextActivity(true);
    }

    @Override
    public void onAdImpression() {
        EventTracker.logEventParams(this.activity, "splIn_Im", "", "");
    }

    @Override
    public void onAdLoaded() {
        SplashActivity splash = this.activity;
        EventTracker.logEventParams(splash, "splIn_loaded", "", "");
        splash.adsLoaded = true;
        if (splash.pendingShow) {
            splash.tryShowSplash();
        }

    }
}
