/*
 * Subclasses AppOpenAdState and hands the configuration, load callback and factory straight to its
 * constructor. Both overrides have empty behaviour: the SDK version query always yields null and
 * the load hook ignores its arguments.
 */
package ads.mediation

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.c_2
import vungle.VungleAdFactory
import vungle.appopen.AppOpenAdState

class VungleAppOpenAdapter(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    vungleFactory: VungleAdFactory
) : AppOpenAdState(mediationAppOpenAdConfiguration, mediationAdLoadCallback, vungleFactory) {
    override fun getSdkVersion(adConfiguration: MediationAppOpenAdConfiguration): String? {
        return null
    }

    override fun loadAd(callback: c_2, adConfiguration: MediationAppOpenAdConfiguration) {}
}
