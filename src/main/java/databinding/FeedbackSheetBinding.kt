/*
 * Inflates the feedback sheet and keeps its close and submit views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.v1.hdcamera.zoomcamera.procam.R

/** Views of bottom_sheet_feedback: close and submit. */
class FeedbackSheetBinding(private val rootView: ConstraintLayout, val closeButton: View, val submitButton: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FeedbackSheetBinding {
            // Detached inflation; the cast fails if the layout root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.bottom_sheet_feedback, null, false) as ConstraintLayout
            // findViewById results are passed on without the named-id check the other inflaters
            // here apply.
            return FeedbackSheetBinding(root, root.findViewById(R.id.closeButton), root.findViewById(R.id.submitButton))
        }
    }
}
