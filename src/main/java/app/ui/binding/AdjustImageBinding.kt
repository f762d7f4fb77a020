/*
 * Holds the adjust and filter panel's views exactly as the caller passes them, in constructor
 * order; nothing is looked up or inflated here. Each of the four adjustments (brightness,
 * contrast, hue and saturation) arrives as a row container, a slider, an icon, a name label and a
 * value label. The filter side brings its category and data lists, a parent slider with its label,
 * and the ivNone image. The JvmField properties are plain public fields to Java callers.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_adjust_image_reskin_2: the Adjust tab (four sliders) and the Filter tab. */
class AdjustImageBinding(
    @JvmField val root: FrameLayout,
    @JvmField val horScrollView: HorizontalScrollView,
    @JvmField val cstAdjust: ConstraintLayout,
    @JvmField val cstFilter: ConstraintLayout,
    @JvmField val ctlSeekbar: ConstraintLayout,
    @JvmField val ctlSeekbarBrightness: ConstraintLayout,
    @JvmField val ctlSeekbarConstrast: ConstraintLayout,
    @JvmField val ctlSeekbarHue: ConstraintLayout,
    @JvmField val ctlSeekbarStaturations: ConstraintLayout,
    @JvmField val customSeekBarBrightness: SeekBar,
    @JvmField val customSeekBarConstrast: SeekBar,
    @JvmField val customSeekBarHue: SeekBar,
    @JvmField val customSeekBarStaturations: SeekBar,
    @JvmField val icBrightness: AppCompatImageView,
    @JvmField val icConstrast: AppCompatImageView,
    @JvmField val icHue: AppCompatImageView,
    @JvmField val icStaturations: AppCompatImageView,
    @JvmField val ivNone: AppCompatImageView,
    @JvmField val ivSave: AppCompatImageView,
    @JvmField val lineViewAdjust: View,
    @JvmField val lineViewFilter: View,
    @JvmField val llBrightness: LinearLayout,
    @JvmField val llConstrast: LinearLayout,
    @JvmField val llHue: LinearLayout,
    @JvmField val llStaturations: LinearLayout,
    @JvmField val rvCategory: RecyclerView,
    @JvmField val rvDataFilter: RecyclerView,
    @JvmField val sbFilterParent: SeekBar,
    @JvmField val tvAdjust: TextView,
    @JvmField val tvBrightness: TextView,
    @JvmField val tvConstrast: TextView,
    @JvmField val tvFilter: TextView,
    @JvmField val tvFilterParent: TextView,
    @JvmField val tvHue: TextView,
    @JvmField val tvStaturations: TextView,
    @JvmField val tvValueBrightness: TextView,
    @JvmField val tvValueConstrast: TextView,
    @JvmField val tvValueHue: TextView,
    @JvmField val tvValueStaturations: TextView,
) : ViewBinding {
    // The slider value labels under the names the seek listener writes them by.
    @JvmField val tvOpacity = tvFilterParent
    // Like tvOpacity for tvFilterParent, tvContrast and tvSaturation are the same TextView objects
    // as tvValueConstrast and tvValueStaturations, so text set through either name shows on one
    // view.
    @JvmField val tvContrast = tvValueConstrast
    @JvmField val tvSaturation = tvValueStaturations

    // Returns the root FrameLayout, the same object the public root field holds.
    override fun getRoot() = root
}
