/*
 * Extends NativeAdSlot so that its ad container follows the settings of a NativeModel. Before
 * super.bindAdView, it resets the container's i, j, k, l and m flags, makes it visible and sets e
 * to TOP_RIGHT. After binding, it applies the model's close-button settings. When showBtnClose is
 * true, it posts a kind-0 BannerTaskRunnable on the main looper to run after delayShowBtn seconds.
 */
package banner

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle as t_2
import collapse.CollapsePosition
import com.b9ads.custom.nativeCollapse.NativeCollapseContainer
import admodel.NativeModel
import nativeslot.NativeAdSlot

/**
 * The model's id, name, reload flags, reload time and preload count are passed straight to
 * NativeAdSlot, and t is optional and passed through unchanged.
 */
class CollapsibleBannerView(val model: NativeModel, t: t_2? = null) : NativeAdSlot(model.adId, model.adName, model.isReloadWhenResume, model.isReloadWhenVideoEnd, model.reloadTimeWhenNotVideo, model.maxPreload, t) {
    public override fun bindAdView(adView: View) {
        val container = adContainer
        val nativeCollapseContainer = if (container is NativeCollapseContainer) container else null
        if (nativeCollapseContainer != null) {
            nativeCollapseContainer.i = false
            nativeCollapseContainer.j = false
            nativeCollapseContainer.k = false
            nativeCollapseContainer.l = false
            nativeCollapseContainer.m = false
            nativeCollapseContainer.setVisibility(View.VISIBLE)
            nativeCollapseContainer.e = CollapsePosition.TOP_RIGHT
        }
        super.bindAdView(adView)
        val container1 = adContainer
        val nativeCollapseContainer2 = container1 as? NativeCollapseContainer
        if (nativeCollapseContainer2 != null) {
            // m becomes the inverse of showBtnClose, so it starts false when a close button is
            // wanted.
            nativeCollapseContainer2.m = !model.showBtnClose
            nativeCollapseContainer2.invalidate()
            nativeCollapseContainer2.setClosePosition(model.closePosition)
            if (model.showBtnClose) {
                // delayShowBtn is in seconds, so a value of 3 posts the runnable 3000 ms later. It
                // then sets m to false and k to true on the container.
                Handler(Looper.getMainLooper()).postDelayed(BannerTaskRunnable(this, 0), model.delayShowBtn * 1000L)
            }
        }
    }
}
