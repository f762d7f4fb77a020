/*
 * Shows a non-cancelable dialog explaining the camera permission, with one button that closes it
 * and then calls listener. Views are looked up and packed into binding in the constructor, so
 * binding exists before show. onCreate installs the layout, sizes a transparent full-width window,
 * fills the message with the app name and wires the button.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.views.BannerLayoutViews
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import util.ViewUtils

class PermissionDialog(contextReskin2: Context) : Dialog(contextReskin2)  {

    val binding: BannerLayoutViews
    var listener: (() -> Any?)? = null
    init {
        val root = LayoutInflater.from(contextReskin2).inflate(R.layout.dialog_permission_reskin_2, null, false)

        // icPermission and tvTitle are only checked for presence; a missing one throws with its
        // resource name.
        ViewUtils.findChildViewById(R.id.icPermission, root) as AppCompatImageView?
            ?: throw missingViewError(root, R.id.icPermission)
        val tvAllow = ViewUtils.findChildViewById(R.id.tvAllow, root) as TextView?
            ?: throw missingViewError(root, R.id.tvAllow)
        val tvContent = ViewUtils.findChildViewById(R.id.tvContent, root) as TextView?
            ?: throw missingViewError(root, R.id.tvContent)
        ViewUtils.findChildViewById(R.id.tvTitle, root) as TextView?
            ?: throw missingViewError(root, R.id.tvTitle)
        val view = ViewUtils.findChildViewById<View>(R.id.view, root)
            ?: throw missingViewError(root, R.id.view)

        // onCreate treats mainView as the tappable button and detailView as the TextView that
        // receives the message.
        binding = BannerLayoutViews(root as ConstraintLayout, tvAllow, tvContent, view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView; Android throws an exception if
        // it is called afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogView = binding
        setContentView(dialogView.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        window?.let {
            ViewUtils.applyWindowStyle(it)
        }

        val appName = context.getString(R.string.app_name)
        val contentText = context.getString(R.string.camera_permission_message, appName)
        (dialogView.detailView as TextView).text = contentText

        tap(dialogView.mainView as TextView) {
            // The dialog is dismissed before the listener runs; with a null listener only the
            // dismissal happens.
            dismiss()
            listener?.invoke()
        }
    }
}

private fun missingViewError(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
