/*
 * A delete-or-keep confirmation dialog that cannot be closed any other way. onCreate inflates the
 * layout and requires four views to exist. It keeps the delete and keep labels in a
 * TextPairBinding, then styles the window at full width with a transparent background and a 0.7
 * dim. Each choice dismisses the dialog before running its action.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.v1.hdcamera.zoomcamera.procam.R
import app.ui.binding.TextPairBinding
import of.findChildViewById
import of.setupWindow
import xj.Action0

class DeleteDetailDialog(context: Context, private val onDeleteClick: Action0, private val onKeepClick: Action0) : Dialog(context) {

    private lateinit var binding: TextPairBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_detail_reskin_2, null, false)
        findChildViewById(R.id.ivDelete, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivDelete))
        findChildViewById(R.id.tv_content, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_content))
        val tvDelete = findChildViewById(R.id.tvDelete, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDelete))
        val tvKeep = findChildViewById(R.id.tvKeep, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvKeep))
        // textOne is the delete label and textTwo is the keep label, which the click handlers
        // below rely on.
        binding = TextPairBinding(view as ConstraintLayout, tvDelete, tvKeep, 0)
        setContentView(binding.root)
        // With both flags off, back presses and outside taps do nothing, so only the two labels
        // close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.apply {
            setupWindow()
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            // The attributes are written back so the window picks up the new dim amount, which
            // FLAG_DIM_BEHIND then turns on.
            val params = attributes
            params.dimAmount = 0.7f
            attributes = params
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding.textOne.setOnClickListener {
            dismiss()
            onDeleteClick.invoke()
        }
        binding.textTwo.setOnClickListener {
            dismiss()
            onKeepClick.invoke()
        }
    }

}
