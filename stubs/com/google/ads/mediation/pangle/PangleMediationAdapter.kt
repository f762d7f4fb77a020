// Stands in for the AdMob Pangle mediation adapter (not served): its log tag.
package com.google.ads.mediation.pangle

class PangleMediationAdapter {
    companion object {
        const val TAG = "PangleMediationAdapter"
    }
}
