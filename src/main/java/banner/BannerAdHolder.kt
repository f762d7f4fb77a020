package banner

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import binding.BannerLayoutViews
import com.google.android.gms.ads.AdView

/** One banner placement: its ad unit, its views and its ad view once requested. */
class BannerAdHolder(val adUnitId: String?, val lifecycle: Lifecycle?, val listener: BannerAdListener?) {
    var adName: String = ""
    var parentView: FrameLayout? = null
    var binding: BannerLayoutViews? = null
    var adContainer: FrameLayout? = null
    var shimmerView: View? = null
    var adView: AdView? = null
}
