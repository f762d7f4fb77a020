/*
 * Holds the background-editing panel's views as passed in, plus seven aliases. Each alias is
 * initialised from a constructor property when the object is built, so it references the identical
 * view, not a copy. JvmField on every field lets Java handlers read them as plain fields without
 * getters.
 */
package app.ui.binding

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_edit_background_reskin_2 (EditBackgroundFragment: ratios, modes, blur, colours). */
class PhotoEditBinding(
    private val rootView: ConstraintLayout,
    @JvmField val clBlur: ConstraintLayout,
    @JvmField val clColorPicker: ConstraintLayout,
    @JvmField val clFuntion: ConstraintLayout,
    @JvmField val ivClose: ImageView,
    @JvmField val ivDone: ImageView,
    @JvmField val ivPickColor: ImageView,
    @JvmField val rvColor: RecyclerView,
    @JvmField val rvFuntionEdit: RecyclerView,
    @JvmField val rvRatio: RecyclerView,
    @JvmField val sbBlur: SeekBar,
    @JvmField val sbOpacityColorPicker: SeekBar,
    @JvmField val tvBlurProgress: TextView,
    @JvmField val tvOpacityColorPickerProgress: TextView,
    @JvmField val tvTitle: TextView,
) : ViewBinding {
    // The views under the names the panel's handlers use.
    @JvmField val headerLayout = rvRatio
    /**
     * The alias initialisers run after the constructor properties are set, so none of them reads
     * an unassigned property.
     */
    @JvmField val backgroundTypeList = rvFuntionEdit
    @JvmField val optionLayout = clFuntion
    @JvmField val colorList = rvColor
    @JvmField val colorPreview = ivPickColor
    @JvmField val opacityValue = tvOpacityColorPickerProgress
    /**
     * tvProgress is the blur value label, under the same field name FragmentFilterReskinBinding
     * gives its filter strength label.
     */
    @JvmField val tvProgress = tvBlurProgress

    /**
     * Returns the ConstraintLayout root; Kotlin infers that narrower type.
     */
    override fun getRoot() = rootView
}
