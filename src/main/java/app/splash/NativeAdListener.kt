package app.splash

import android.util.Log
import banner.BannerAdListener
import com.google.android.gms.ads.LoadAdError
import com.obvero.ui.splash.SplashActivity

/** Events of the splash's in-screen native ad; the splash's own timers move it on. */
class NativeAdListener(private val activity: SplashActivity) : BannerAdListener {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.v(activity.TAG, "callback native splash onAdFailedToLoad: $loadAdError")
    }
}
