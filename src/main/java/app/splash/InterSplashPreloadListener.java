/*
 * Reacts to the preload of the splash interstitial, acting only on the first load outcome. A
 * failure or cancellation sets skipToNext and leaves the splash at once if it is already waiting
 * to show. A successful load sets adsLoaded and shows the ad if it is waiting. If an outcome
 * arrives before the wait begins, these flags let SplashRunnable choose the matching path.
 */
package app.splash;

import android.util.Log;

import com.obvero.ui.splash.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import interstitial.InterstitialListener;

import tracking.EventTracker;

public final class InterSplashPreloadListener implements InterstitialListener {
    /**
     * Set by the first outcome so that later callbacks are ignored.
     */
    public boolean handled;
    public final SplashActivity activity;

    public InterSplashPreloadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError, AdError adError) {
        Log.v(this.activity.logTag, "callback preloadInterSplash onAdFailedToLoad: " + loadAdError + " " + adError);
        if (!this.handled) {
            this.handled = true;
            this.activity.skipToNext = true;
            // pendingShow means the splash step is already waiting; otherwise only the flag is
            // left for that step to read.
            if (this.activity.pendingShow) {
                this.activity.goToNextActivity(false);
            }

        }
    }

    @Override
    public void onCancelToLoad() {
        SplashActivity splash = this.activity;
        Log.v(splash.logTag, "callback preloadInterSplash onCancelToLoad");
        if (!handled) {
            this.handled = true;
            splash = this.activity;
            splash.skipToNext = true;
            if (splash.pendingShow) {
                this.activity.goToNextActivity(false);
            }

        }
    }

    @Override
    public void onAdLoaded() {
        Log.v(this.activity.logTag, "interSplash preload: onAdLoaded");
        EventTracker.logEventParams(this.activity, "splIn_loaded", "", "");
        if (this.handled == false) {
            this.handled = true;
            SplashActivity splash = this.activity;
            splash.adsLoaded = true;
            if (splash.pendingShow) {
                splash.tryShowSplash();
            }

        }
    }
}
