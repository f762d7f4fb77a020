package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.dispatch.TaggedHolder
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

/**
 * Asks before leaving the app. The caller's listener (TaggedHolder kind 2) carries the activity
 * in extra: Exit closes its task, Cancel only closes the dialog.
 */
class ExitDialog(context: Context) : Dialog(context) {
    var listener: TaggedHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_exit_reskin_2)
        requireViewById<View>(R.id.tvCancel).tap { dismiss() }
        requireViewById<View>(R.id.tvExit).tap {
            dismiss()
            (listener?.extra as? Activity)?.finishAffinity()
        }
    }
}
