package callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

/**
 * Interstitial ad events; every method is optional. The engines call some events under a second
 * name (onLoadCancelled, onAdDismissed, onClosed, onAdShowed, onFinished): those forward to the first.
 */
public interface InterstitialListener {
    default void onAdLoaded() {}

    default void onAdFailedToLoad(LoadAdError loadAdError, AdError adError) {}

    default void onCancelToLoad() {}

    default void onLoadCancelled() { onCancelToLoad(); }

    default void onAdShown() {}

    default void onAdShowed() { onAdShown(); }

    default void onAdImpression() {}

    default void onAdFailedToShow(AdError adError) {}

    default void onShowFailed() {}

    default void onShowCancelled() {}

    default void onAdClosed() {}

    default void onAdDismissed() { onAdClosed(); }

    default void onClosed() { onAdClosed(); }

    default void onNextAction() {}

    default void onFinished() { onNextAction(); }
}
