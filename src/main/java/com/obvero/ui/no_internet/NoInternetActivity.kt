package com.obvero.ui.no_internet

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.v1.hdcamera.zoomcamera.procam.R
import ui.listeners.ClickDispatcher

/** Shown when there is no network; Retry restarts the app at the splash, or opens the Wi-Fi settings while still offline. */
class NoInternetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_internet)
        findViewById<View>(R.id.btn_retry)!!.setOnClickListener(ClickDispatcher(this, 9))
    }
}
