/*
 * Holds the resolution sheet's list and Cancel text, both supplied by the caller, and returns the
 * sheet root as a ConstraintLayout.
 */
package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of botttom_sheet_resolution_reskin_2. */
class BottomSheetResolutionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val rvResolution: RecyclerView,
    @JvmField val tvCancel: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
