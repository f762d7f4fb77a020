/*
 * A hand-written view binding for the intro screen. It holds the root ConstraintLayout and each
 * view passed in, and getRoot returns that root for setContentView(binding.root).
 */
package m7

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** Views of activity_intro. */
class IntroBinding(
    private val rootView: ConstraintLayout,
    val btnNext: TextView,
    val frAdBottom: FrameLayout,
    val frAdFull: FrameLayout,
    val indicator: DotsIndicator,
    val ivCloseNativeFull: AppCompatImageView,
    val layoutIndicator: ConstraintLayout,
    val tvNext: TextView,
    val viewNext: View,
    val viewdot: View,
    val vpIntro: ViewPager2
) : ViewBinding {
    override fun getRoot(): View = rootView
}
