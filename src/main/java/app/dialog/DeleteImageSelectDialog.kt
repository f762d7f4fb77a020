/*
 * Asks the user to confirm deleting the selected images, in a dialog that back presses and outside
 * taps cannot dismiss. The TextPairBinding is built during construction from the tv_cancel and
 * tv_submit labels, so a missing view throws before the dialog is shown. onCreate sets the content
 * and makes the window full width with wrapped height on a transparent background. It wires cancel
 * to dismiss, and submit to dismiss followed by onDeleteClick.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import app.ui.binding.TextPairBinding
import of.findChildViewById
import of.setupWindow
import xj.Action0

class DeleteImageSelectDialog constructor(context: Context, private val onDeleteClick: Action0) : Dialog(context) {
    private val binding: TextPairBinding = inflateBinding(context) !!

    companion object {
        private fun inflateBinding(context: Context): TextPairBinding? {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_image_select_reskin_2, null, false)
            // tvBackToHome and tv_content are only checked for presence; they are not kept in the
            // binding.
            findChildViewById(R.id.tvBackToHome, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvBackToHome))
            val tvCancel = findChildViewById(R.id.tv_cancel, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_cancel))
            findChildViewById(R.id.tv_content, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_content))
            val tvSubmit = findChildViewById(R.id.tv_submit, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_submit))
            return TextPairBinding(view as ConstraintLayout, tvCancel, tvSubmit, 2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setupWindow()
        binding.textOne.tap {
            this.dismiss()
        }
        // The dialog closes before the action runs, so the action sees it already dismissed.
        binding.textTwo.tap {
            this.dismiss()
            this.onDeleteClick.invoke()
        }
    }
}
