/*
 * Settles the splash ad step once. Whichever of load failure, timeout or load arrives first wins,
 * and the done flag makes the other two do nothing. A failure or timeout goes straight to the next
 * activity. A load shows the ad, which then exits through ActivityFinishAction with action 0.
 */
package app.splash;

import adaction.ActionCallback;

import adloader.AdLoader;

import com.obvero.ui.splash.SplashActivity;

public final class SplashInitListener implements ActionCallback {
    public boolean done;
    public final SplashActivity activity;

    public SplashInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad() {
        if (!done) {
            this.done = true;
            SplashActivity splash = this.activity;
            splash.goToNextActivity(false);
        }
    }

    public void onTimeout() {
        if (!done) {
            this.done = true;
            SplashActivity splash = this.activity;
            splash.goToNextActivity(false);
        }
    }

    @Override
    public void onAdLoaded() {
        if (!done) {
            this.done = true;
            SplashActivity splash = this.activity;
            AdLoader.showAd(splash, new ActivityFinishAction(this.activity, 0));
        }
    }
}
