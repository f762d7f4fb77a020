// Stands in for AppLovin MAX native ads (not served): a native ad and its view's click hand-off.
package com.applovin.mediation.nativeAds

import android.view.View

class MaxNativeAd

class MaxNativeAdView {
    companion object {
        /** A click on an ad asset view (no ad here, so nothing to report). */
        @JvmStatic
        fun b(ad: MaxNativeAd, view: View?) = Unit
    }
}
