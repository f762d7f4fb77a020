package com.obvero.ui.language

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.ads.AdManager
import banner.BannerAdListener

/** The language screen's bottom native ad, in the form it calls it. */
fun AdManager.showNative(lifecycle: Lifecycle, adUnitId: String, container: FrameLayout, callback: BannerAdListener?) {
    loadAndShowNativeAd(lifecycle, adUnitId, container, callback)
}
