package be

import ad.ConsentCallback
import android.app.Activity
import app.consent.AdSdkInstance
import app.consent.ConsentDismissListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Once the consent info is updated, shows the consent form if one is required, then reports to the callback. */
class ConsentLoader(
    private val manager: AdSdkInstance,
    private val activity: Activity,
    private val callback: ConsentCallback
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentDismissListener(callback))
    }
}
