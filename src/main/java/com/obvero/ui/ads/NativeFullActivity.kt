package com.obvero.ui.ads

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import com.v1.hdcamera.zoomcamera.procam.R

/**
 * Full-screen native ad between two screens. Closing it shows the interstitial KEY_INTER, then
 * opens KEY_NEXT_INTENT (if any); with no native ad to show it closes at once.
 */
class NativeFullActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_native_full)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener { closeAd() }
        if (AdManager.loadAndShowNativeAd(lifecycle, "ad_native_full", findViewById<FrameLayout>(R.id.fr_ad)!!, null) == null) closeAd()
    }

    fun closeAd() {
        @Suppress("DEPRECATION")
        val next = intent.getParcelableExtra<Intent>("KEY_NEXT_INTENT")
        AdManager.showInterstitialAd(this, intent.getStringExtra("KEY_INTER").orEmpty(), next, null)
        finish()
    }
}
