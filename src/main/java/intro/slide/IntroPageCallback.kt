/*
 * Reacts to intro pager page changes by choosing which ad areas and navigation controls are
 * visible for the selected slide. A slide whose image is 0 is treated as full-screen native: only
 * fullNative shows and the later flag handling is skipped. Otherwise per-position flag arrays on
 * the activity decide whether the top native ad appears, which of two flag views shows and whether
 * skip and next are visible. Position indexes slides, slideFlagsPrimary, slideAds and
 * slideFlagsSecondary alike, so each must cover every pager page.
 */
package intro.slide

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.obvero.ui.intro.IntroActivity

class IntroPageCallback(
    private val activity: IntroActivity
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Holds the last ad passed to show, so revisiting a slide whose ad is already showing does not
     * show it again.
     */
    private var lastShownAd: Any? = null

    override fun onPageSelected(position: Int) {
        val introSlides = activity.slides
        val binding = activity.binding

        // Reads the pager's current item rather than position, and loads on every selection that
        // lands there.
        if (binding.pager.currentItem == 1)
            activity.interstitialAd?.load(activity)

        val adsSlides = activity.slideFlagsPrimary
        val adViewsSlides = activity.slideAds

        val tag = activity.logTag
        val log = { msg: String -> Log.v(tag, msg) }

        log("function processAdInSlide")

        val fullNative =
            introSlides[position]
                .image == 0

        log("...position = $position, is native full $fullNative")

        // Retrieve AD settings and update UI
        if (fullNative) {
            binding.fullNative.visibility = View.VISIBLE
            binding.topNative.visibility = View.GONE
            binding.slideAdContainer.visibility = View.GONE
        } else if (adsSlides[position]) {
            activity.showContent()

            binding.topNative.visibility = View.VISIBLE
            if ((activity.configProvider?.isEnabled() == true)
                and (activity.introAdConfig?.version() == "ver2")
            ) {
                val target = adViewsSlides[position]
                // This is the ad most recently shown by this callback.
                val showing = lastShownAd

                // Show only when this slide's ad differs from the one already showing.
                if (target != showing) {
                    adViewsSlides[position]?.show(activity, binding.topNative)
                    lastShownAd = target
                }
            }
        } else {
            activity.showContent()
            binding.topNative.visibility = View.GONE
        }

        IntroActivity.updateSkipVisibility(activity)
        val excludeSlideFlags = activity.slideFlagsSecondary
        // Full-native slides leave flag, dots and button visibility as they were.
        if (introSlides[position].image == 0)
            return

        // Both branches keep dots visible; they differ in which flag shows and whether skip and
        // next are offered.
        if (excludeSlideFlags[position]) {
            binding.primaryFlag.visibility = View.VISIBLE
            binding.secondaryFlag.visibility = View.GONE
            binding.dots.visibility = View.VISIBLE
            binding.skipButton.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
        } else { // Toggle secondary flag
            binding.primaryFlag.visibility = View.GONE
            binding.secondaryFlag.visibility = View.VISIBLE
            binding.dots.visibility = View.VISIBLE
            binding.skipButton.visibility = View.GONE
            binding.nextButton.visibility = View.GONE
        }
    }
}
