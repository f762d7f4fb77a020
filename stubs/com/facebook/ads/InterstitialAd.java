// Stands in for Meta Audience Network (audience-network-sdk, not served): an interstitial that never
// fills; loadAd reports NO_FILL to the listener on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the SDK, isAdLoaded and show always return false here, and the context and placement ID
 * are ignored.
 */
public class InterstitialAd implements Ad {
    public interface InterstitialLoadAdConfig {}

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {}

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder() {
            public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener l) {
                listener = l;
                return this;
            }

            public InterstitialLoadAdConfig build() { return new InterstitialLoadAdConfig() {}; }
        };
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        InterstitialAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(this, AdError.NO_FILL));
    }

    public boolean isAdLoaded() { return false; }

    public boolean show() { return false; }
}
