/*
 * Carries the filter and adjust panel's views, all passed in by whoever inflates the layout. This
 * class does no lookup, so it cannot detect a missing or null view. Every constructor field is
 * JvmField, so Java handlers read them as plain fields without getters. The extra tvProgress field
 * is the very same object as tvFilterParent, not a copy.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_filter_reskin_2 (FilterReskinFragment: filter and adjust tabs of the collage cells). */
class FragmentFilterReskinBinding(
    private val rootView: FrameLayout,
    @JvmField val cstAdjust: ConstraintLayout,
    @JvmField val cstAdjustFunction: ConstraintLayout,
    @JvmField val cstFilter: ConstraintLayout,
    @JvmField val ivDone: ImageView,
    @JvmField val ivNone: ImageView,
    @JvmField val lineViewAdjust: View,
    @JvmField val lineViewFilter: View,
    @JvmField val rvAdjust: RecyclerView,
    @JvmField val rvCategory: RecyclerView,
    @JvmField val rvDataFilter: RecyclerView,
    @JvmField val sbAdjustBrightness: SeekBar,
    @JvmField val sbAdjustContrast: SeekBar,
    @JvmField val sbAdjustHue: SeekBar,
    @JvmField val sbAdjustSaturation: SeekBar,
    @JvmField val sbFilterParent: SeekBar,
    @JvmField val tvAdjust: TextView,
    @JvmField val tvAdjustParent: TextView,
    @JvmField val tvFilter: TextView,
    @JvmField val tvFilterParent: TextView,
) : ViewBinding {
    /** The filter strength label under the name PhotoSeekListener uses. */
    @JvmField val tvProgress = tvFilterParent

    /**
     * Returns the FrameLayout given first to the constructor; Kotlin infers that narrower return
     * type.
     */
    override fun getRoot() = rootView
}
