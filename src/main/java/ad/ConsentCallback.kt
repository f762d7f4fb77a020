package ad

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.obvero.ui.splash.SplashActivity
import n7.EventTracker

/**
 * Outcome of the splash's consent request. Kind 18 is the failure listener and forwards to its
 * target (a kind 19 callback); kind 19 marks consent as done and initialises the ad SDK.
 */
class ConsentCallback(private val target: Any, private val kind: Int) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) = onConsentResult(error)

    fun onConsentResult(error: FormError?) {
        if (kind == 18) {
            (target as ConsentCallback).onConsentResult(error)
            return
        }
        val splash = target as SplashActivity
        Log.v(splash.TAG, "callback consent done, error: ${error?.message}")
        EventTracker.logConsentEvent(splash, if (error == null) "ump_SplConsentOk" else "ump_SplConsentErr")
        splash.consentGiven = true
        splash.initMobileAds("consent")
    }
}
