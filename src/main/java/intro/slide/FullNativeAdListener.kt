package intro.slide

import banner.BannerAdListener
import com.google.android.gms.ads.LoadAdError
import com.obvero.ui.intro.IntroActivity

/**
 * Events of the intro's full-screen native ad: once loaded its slides may show the close button;
 * if it fails, its placeholder slides leave the pager.
 */
class FullNativeAdListener(private val activity: IntroActivity) : BannerAdListener {
    override fun onAdLoaded() {
        activity.skipEnabled = true
        IntroActivity.updateSkipVisibility(activity)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        IntroActivity.removeAdSlides(activity)
        activity.introPagerAdapter?.items?.apply {
            clear()
            addAll(activity.slides)
        }
        activity.introPagerAdapter?.notifyDataSetChanged()
    }
}
