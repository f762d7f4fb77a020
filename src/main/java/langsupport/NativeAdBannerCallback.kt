package langsupport

import android.app.Activity
import banner.BannerAdListener

/** Listener of the language screen's bottom native ad; the screen acts on none of its events. */
class NativeAdBannerCallback(val activity: Activity) : BannerAdListener
