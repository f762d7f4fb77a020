package l7

import callbacks.InterstitialListener
import com.obvero.ui.welcomeback.WelcomeBackActivity

/** Interstitial of the welcome back screen: once it is over (or not shown), the screen closes. */
class InterstitialAdCallback(private val activity: WelcomeBackActivity) : InterstitialListener {
    override fun onNextAction() = activity.openNextScreen(false)

    override fun onAdClosed() = activity.openNextScreen(false)
}
