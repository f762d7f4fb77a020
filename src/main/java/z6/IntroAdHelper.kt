package z6

import adpreload.AdShowController
import android.app.Activity
import n6.AdPlacement
import n6.AdUnitModel
import s5.NativeAdHolder

/** The intro's ads, prepared ahead (on the splash): its interstitial and its native ads by slide index. */
object IntroAdHelper {
    val nativeAds = HashMap<Int, NativeAdHolder?>()

    /** Preloads the intro interstitial when its preload is on for [placement]. */
    fun preloadInter(activity: Activity, config: AdUnitModel?, placement: AdPlacement) {
        if (config?.preloadConfig?.enabled == true && config.preloadPlacement?.placement == placement) {
            AdShowController.preload(AdUnitModel.toPreloadModel(config), null)
        }
    }

    fun createNativeAd(adId: String, adName: String, config: AdUnitModel?, listener: IntroAdListener): NativeAdHolder? =
        NativeAdHolder(adId, adName).apply {
            setup(config?.showMediaView ?: true, config?.mediaControl.orEmpty(), config?.mediaColor, config?.mediaRes, listener, null)
        }
}
