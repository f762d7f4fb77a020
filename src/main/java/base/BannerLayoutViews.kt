package base

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** The video binding's binders for the level-line groups and the AMP panel (VideoReskin2Inflater). */
object BannerLayoutViews {
    fun bindGyroscopeHorizontal(view: View) = layouts.BannerLayoutViews(view as ConstraintLayout)
    fun bindGyroscopeVertical(view: View) = layouts.BannerLayoutViews(view as ConstraintLayout)
    fun bindAmp(view: View) = layout.BannerLayoutViews(view as ConstraintLayout)
}
