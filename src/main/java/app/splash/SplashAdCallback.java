/*
 * Ends the splash banner step the same way on load failure, close and impression: each one asks
 * SplashActivity to schedule the next activity, so showing the banner and failing to load it lead
 * to the same exit.
 */
package app.splash;

import banner.BannerAdListener;

import com.obvero.ui.splash.SplashActivity;
import com.google.android.gms.ads.LoadAdError;

public final class SplashAdCallback implements BannerAdListener {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        SplashActivity.scheduleNextActivity(this.activity);
    }

    @Override
    public void onAdClosed() {
        SplashActivity.scheduleNextActivity(this.activity);
    }

    @Override
    public void onAdImpression() {
        SplashActivity.scheduleNextActivity(this.activity);
    }
}
