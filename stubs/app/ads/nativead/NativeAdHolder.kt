// Stands in for the ad SDK's holder of one native ad (ads not served): it only names its unit and
// lifecycle; no ad is ever loaded into it.
package app.ads.nativead

import androidx.lifecycle.Lifecycle

class NativeAdHolder(val adId: String, val lifecycle: Lifecycle)
