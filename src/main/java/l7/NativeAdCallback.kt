package l7

import android.util.Log
import banner.BannerAdListener
import com.google.android.gms.ads.LoadAdError
import com.obvero.ui.welcomeback.WelcomeBackActivity

/** Native ad of the welcome back screen (kind 0: ver1, 1: ver2); the screen stays as it is either way. */
class NativeAdCallback(private val activity: WelcomeBackActivity, private val kind: Int) : BannerAdListener {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.v(activity.logTag, "native ad ($kind) failed to load: $loadAdError")
    }
}
