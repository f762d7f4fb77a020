// Stands in for the Vungle mediation adapter's app-open base (not served): its load state and hooks,
// getSdkVersion = the bid markup, loadAd = the last change to the ad config.
package vungle.appopen

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.c_2
import com.vungle.ads.d0_2
import vungle.VungleAdFactory

abstract class AppOpenAdState(
    val configuration: MediationAppOpenAdConfiguration,
    val callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    val factory: VungleAdFactory
) {
    lateinit var appOpenAd: d0_2

    abstract fun getSdkVersion(adConfiguration: MediationAppOpenAdConfiguration): String?
    abstract fun loadAd(callback: c_2, adConfiguration: MediationAppOpenAdConfiguration)
}
