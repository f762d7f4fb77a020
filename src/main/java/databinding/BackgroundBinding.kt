/*
 * Holds the background panel's views, passed in already resolved, and exposes several again under
 * the generic names a click handler reads. The blur seek bar doubles as progressBar, and the
 * colour list as both colorPanel and recyclerView.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_background_reskin_2 (BackgroundFragment: colour, blur, picker, template, upload). */
class BackgroundBinding(
    private val rootView: FrameLayout,
    val cstBlur: ConstraintLayout,
    val cstBlurFunction: ConstraintLayout,
    val cstChooseColor: ConstraintLayout,
    val cstColor: ConstraintLayout,
    val cstColorPickerFunction: ConstraintLayout,
    val cstPicker: ConstraintLayout,
    val cstTemplate: ConstraintLayout,
    val cstUpload: ConstraintLayout,
    val ivBlur: ImageView,
    val ivClose: ImageView,
    val ivDone: ImageView,
    val ivPickColor: ImageView,
    val llChooseFunction: LinearLayout,
    val rvColor: RecyclerView,
    val sbBlur: SeekBar,
    val sbOpacityColorPicker: SeekBar,
    val tvBlur: TextView,
    val tvBlurProgress: TextView,
    val tvOpacityColorPickerProgress: TextView,
    val tvTitle: TextView,
) : ViewBinding {
    // The views under the names BackgroundClickHandler uses
    val colorView get() = ivPickColor
    val titleText get() = tvTitle
    val selectPanel get() = cstColorPickerFunction
    val colorPanel get() = rvColor
    val recyclerView get() = rvColor
    /**
     * progressBar and progressText are the blur slider and its label; the alpha pair are the
     * colour picker's opacity slider and label.
     */
    val progressBar get() = sbBlur
    val progressText get() = tvBlurProgress
    val alphaProgressBar get() = sbOpacityColorPicker
    val alphaProgressText get() = tvOpacityColorPickerProgress
    /**
     * iconLeft is the blur image, while iconRight returns the blur TextView, not an image.
     */
    val iconLeft get() = ivBlur
    val iconRight get() = tvBlur

    override fun getRoot() = rootView
}
