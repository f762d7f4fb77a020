package model

import com.google.android.gms.ads.interstitial.InterstitialAd
import state.LoadState

/** One interstitial unit of InterstitialManager: its settings, loaded ad and load state. */
class InterModel {
    var adUnitId: String = ""
    var enabled = false
    var loadAction: String = ""
    var showAfterLoad = false
    var reloadOnClose = false
    var skipCallback = false
    var ad: InterstitialAd? = null
    var loadState = LoadState.NOT_LOADING
}
