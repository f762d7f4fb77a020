/*
 * A full-screen dialog that collects one piece of text through the hooks it overrides from
 * BaseDialog. inflateBinding builds an AddTextBinding from the layout, and initViews sizes the
 * window. bindListeners prefills the field and sends the close and done icons to
 * DialogButtonClickListener with indices 0 and 1. That listener reads doneAction, cancelAction and
 * the binding from this dialog, so those members must stay reachable from it.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseDialog
import com.v1.hdcamera.zoomcamera.procam.R
import app.ui.binding.AddTextBinding
import of.findChildViewById
import of.setupWindow
import w3.ViewBinding
import xj.Action0
import xj.Action1

class AddTextDialog(private val text: String, context: Context, cancelAction: Action0, doneAction: Action1<String>) : BaseDialog(context) {
    /**
     * Receives the trimmed, non-empty text, because the listener rejects blank input before
     * calling it.
     */
    val doneAction: Action1<String>
    val cancelAction: Action0

    init {
        this.doneAction = doneAction
        this.cancelAction = cancelAction
    }

    override fun bindListeners() {
        (binding as AddTextBinding).ivClose.setOnClickListener(DialogButtonClickListener(this, 0))
        // An empty text leaves the field as the layout defines it.
        if (text != "") {
            (binding as AddTextBinding).edtText.setText(text)
        }
        (binding as AddTextBinding).ivDone.setOnClickListener(DialogButtonClickListener(this, 1))
    }

    override fun initViews() {
        // MATCH_PARENT for both sides, so the dialog window fills the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setupWindow()
    }

    override fun inflateBinding(inflater: LayoutInflater?): ViewBinding {
        val view = inflater!!.inflate(R.layout.dialog_add_text_reskin_2, null, false)
        // Each required view is looked up by ID, and a missing one throws with its resource name,
        // so a layout mismatch fails at inflation.
        val edtText = findChildViewById(R.id.edtText, view) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.edtText))
        val ivClose = findChildViewById(R.id.ivClose, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivClose))
        val ivDone = findChildViewById(R.id.ivDone, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivDone))
        return AddTextBinding(view as ConstraintLayout, edtText, ivClose, ivDone)
    }
}
