/*
 * A title-less confirmation dialog whose two buttons each close it and then run their callback.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap

/** Asks before leaving an editor with unsaved work: Exit runs [onExit], Stay runs [onStay]. */
class ExitConfirmDialog(context: Context, private val onExit: () -> Any?, private val onStay: () -> Any?) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_exit_confirm)
        // requireViewById throws if the layout lacks the id. Dismissing first leaves the dialog
        // closed whatever the callback then does.
        requireViewById<View>(R.id.tvStay).tap {
            dismiss()
            onStay()
        }
        requireViewById<View>(R.id.tvExitEdit).tap {
            dismiss()
            onExit()
        }
    }
}
