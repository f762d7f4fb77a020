package banner;

import com.google.android.gms.ads.LoadAdError;

/** Banner and native ad events; every method is optional. */
public interface BannerAdListener {
    default void onAdLoaded() {}

    default void onAdFailedToLoad(LoadAdError loadAdError) {}

    default void onAdNotShown() {}

    default void onAdImpression() {}

    default void onAdClicked() {}

    default void onAdClosed() {}
}
