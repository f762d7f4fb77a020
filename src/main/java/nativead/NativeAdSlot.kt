package nativead

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import banner.BannerAdListener
import com.google.android.gms.ads.LoadAdError

/**
 * A native ad placed in a container, with its look. The ad SDK is not available, so attach leaves
 * the container empty and reports a failed load.
 */
open class NativeAdSlot(
    val adId: String,
    val adName: String,
    val preload: Boolean,
    val showShimmer: Boolean,
    val timeout: Long,
    val retryCount: Int,
    val lifecycle: Lifecycle?
) {
    var autoReload = false
    var reloadIntervalMillis = 0L
    var collapsible = false
    var fullClickable = false
    var titleColor: String? = null
    var bodyColor: String? = null
    var ctaColor: String? = null
    var ctaTextColor: String? = null
    /** The container the ad is placed in. */
    var adContainer: FrameLayout? = null

    /** Places a loaded ad view in the container. */
    open fun bindAdView(adView: View) {
        adContainer?.removeAllViews()
        adContainer?.addView(adView)
    }

    fun attach(container: FrameLayout, layoutId: Int, shimmerLayoutId: Int, background: Drawable?, callback: BannerAdListener?) {
        adContainer = container
        callback?.onAdFailedToLoad(LoadAdError.noFill())
    }
}
