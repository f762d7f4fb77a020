/*
 * Binds the cell tool panel. inflate inflates the layout detached, finds four children by id and
 * hands them with the root to the constructor.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.v1.hdcamera.zoomcamera.procam.R

/** Binding of fragment_item_selected_reskin_2: the cell tool list, close, and the rotation bar. */
class FragmentItemSelectedReskin2Binding(
    private val rootView: FrameLayout,
    val ivClose: ImageView,
    val rvMain: RecyclerView,
    val clSeekbar: ConstraintLayout,
    val sbRotation: SeekBar,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentItemSelectedReskin2Binding {
            // With a null parent and attachToRoot false, the returned view is the layout's root,
            // not yet attached to anything.
            val v = inflater.inflate(R.layout.fragment_item_selected_reskin_2, null, false)
            // The local generic f infers each child's type from the constructor parameter it
            // fills, so no casts are written. A child of the wrong type fails with
            // ClassCastException at the call.
            fun <T : View> f(id: Int): T = v.findViewById(id)
            // The root is cast to FrameLayout; any other root type throws ClassCastException.
            return FragmentItemSelectedReskin2Binding(v as FrameLayout, f(R.id.ivClose), f(R.id.rvMain), f(R.id.clSeekbar), f(R.id.sbRotation))
        }
    }
}
