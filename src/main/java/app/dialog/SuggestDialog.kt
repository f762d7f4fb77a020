/*
 * A feedback dialog built on BaseDialog's hooks. inflateBinding builds a SuggestDialogBinding over
 * a LinearLayout root, and initViews makes the window full width with wrapped height.
 * bindListeners attaches a SuggestClickListener to the close and send buttons, and both listener
 * indices end in dismiss.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import base.BaseDialog
import com.v1.hdcamera.zoomcamera.procam.R
import app.ui.binding.SuggestDialogBinding
import of.findChildViewById
import w3.ViewBinding

class SuggestDialog(context: Context) : BaseDialog(context) {
    /**
     * index selects the button, 0 for close and 1 for send; any other value makes a click do
     * nothing.
     */
    internal class SuggestClickListener(private val index: Int, private val owner: SuggestDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> owner.dismiss()
                1 -> owner.dismiss()
            }
        }
    }

    override fun initViews() {
        // The attributes object is changed in place and is not reassigned.
        if (window != null && window!!.attributes != null) {
            // Width and height are each set only when the window and its attributes exist, so a
            // dialog without a window keeps its defaults.
            window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (window != null && window!!.attributes != null) {
            window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun bindListeners() {
        (binding as SuggestDialogBinding).btnClose.setOnClickListener(SuggestClickListener(0, this))
        (binding as SuggestDialogBinding).btnSend.setOnClickListener(SuggestClickListener(1, this))
    }

    override fun inflateBinding(i: LayoutInflater?): ViewBinding {
        val view = i!!.inflate(R.layout.dialog_suggest, null, false)
        val btnClose = findChildViewById(R.id.btnClose, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnClose))
        val btnSend = findChildViewById(R.id.btnSend, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnSend))
        // des, feedback and title are required in the layout but are not part of the binding.
        findChildViewById(R.id.des, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.des))
        findChildViewById(R.id.feedback, view) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.feedback))
        findChildViewById(R.id.title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        // The root view is cast to LinearLayout, so the layout's top element must be one.
        return SuggestDialogBinding(view as LinearLayout, btnClose, btnSend)
    }
}
