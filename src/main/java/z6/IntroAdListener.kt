package z6

import banner.BannerAdListener
import com.google.android.gms.ads.LoadAdError

/** Load outcome of the intro native ad at slide [index]: a failed one is dropped. */
class IntroAdListener(private val index: Int) : BannerAdListener {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        IntroAdHelper.nativeAds.remove(index)
    }
}
