// Stands in for Google Mobile Ads (play-services-ads, not served): the preloader holds no ad.
package com.google.android.gms.ads.interstitial;

public class InterstitialAdPreloader {
    public static InterstitialAd pollAd(String adUnitId) { return null; }
}
