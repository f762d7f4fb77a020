// Stands in for the Vungle mediation adapter (not served): its log tag and error conversion.
package com.google.ads.mediation.vungle

import com.google.android.gms.ads.AdError
import com.vungle.ads.k1_2

object VungleMediationAdapter {
    const val TAG = "VungleMediationAdapter"

    @JvmStatic
    fun getAdError(error: k1_2) = AdError(error.code, error.message, "com.vungle.ads")
}
