package feedback

import android.view.View
import android.widget.Toast
import com.v1.hdcamera.zoomcamera.procam.R

/** Taps of the feedback sheet: 0 close, 1 submit (thanks the user, then closes). */
class FeedbackActionListener(private val fragment: FeedbackBottomSheetFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 1) Toast.makeText(fragment.requireContext(), R.string.feedback_thanks, Toast.LENGTH_SHORT).show()
        fragment.dismiss()
    }
}
