/*
 * Keeps one UMP ConsentInformation per process, created on the first getInstance call.
 */
package app.consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The app's consent state (UMP), one per process. */
class AdSdkInstance private constructor(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        private var instance: AdSdkInstance? = null

        // Synchronized so that racing first calls build one instance; the application context
        // avoids retaining an activity.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) = instance ?: AdSdkInstance(context.applicationContext).also { instance = it }
    }
}
