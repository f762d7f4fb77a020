package app.home

import android.app.Activity
import android.content.Intent
import com.obvero.ui.welcomeback.WelcomeBackActivity
import com.v1.hdcamera.zoomcamera.procam.ui.camera.CameraActivityReskin2
import interstitialcallback.InterstitialListener

/**
 * The step after an interstitial (shown, failed or absent). Kind 0 opens the camera, 2 closes the
 * welcome-back screen, 1 returns the background removal's cut-out; for 3 the result intent handed to the ad manager is the next step.
 */
class InterstitialLauncher(private val activity: Activity, private val kind: Int) : InterstitialListener {
    override fun onNextAction() {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, CameraActivityReskin2::class.java))
            1 -> app.photoedit.ui.returnCutOut(activity as com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.RemoveBackgroundReskin2Activity)
            2 -> (activity as WelcomeBackActivity).openNextScreen(false)
        }
    }
}
