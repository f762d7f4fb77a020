package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/** Views of ads_banner_layout_lib. */
class BannerLayoutViews(val root: LinearLayout, val container: FrameLayout, val lineBottom: View, val lineTop: View, val kind: Int)
