package adpreload

import display.AdDisplayType

/** A preloaded interstitial unit: its id, whether preloading is on, and how it is shown. */
data class PreloadModel(val adUnitId: String, val isEnabled: Boolean, val displayMode: AdDisplayType)
