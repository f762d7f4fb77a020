package app.home

import android.app.Activity
import android.content.Intent
import com.obvero.ui.welcomeback.WelcomeBackActivity
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import interstitialcallback.InterstitialListener

/**
 * The step after an interstitial (shown, failed or absent). Kind 0 opens the camera, 2 closes the
 * welcome-back screen; for 1 and 3 the result intent handed to the ad manager is the next step.
 */
class InterstitialLauncher(private val activity: Activity, private val kind: Int) : InterstitialListener {
    override fun onNextAction() {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, CameraActivityReskin2::class.java))
            2 -> (activity as WelcomeBackActivity).openNextScreen(false)
        }
    }
}
