package ads

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.ads.AdManager

/** The banner call under the name the video screen uses; AdManager does the work. */
object AdsManager {
    fun showBanner(lifecycle: Lifecycle, adUnitId: String, frame: FrameLayout) = AdManager.loadBanner(lifecycle, adUnitId, frame)
}
