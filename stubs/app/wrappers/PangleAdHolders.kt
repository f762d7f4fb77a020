// Stands in for the Pangle mediation adapter's loaded-ad holders (not served): each keeps the
// mediation callback its ad reports to (none while no ad loads).
package app.wrappers

import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

class AppOpenAdHolder(@JvmField var adCallback: MediationAdCallback? = null)

class InterstitialAdHolder(@JvmField var adCallback: MediationAdCallback? = null)

class NativeAdHolder(@JvmField var adCallback: MediationAdCallback? = null)

class RewardedAdHolder(@JvmField var adCallback: MediationRewardedAdCallback? = null)
