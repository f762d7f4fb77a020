/*
 * Holds the suggest dialog's close and send controls under its LinearLayout root, all passed in by
 * the caller.
 */
package app.ui.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The two buttons of dialog_suggest. */
class SuggestDialogBinding(private val rootView: LinearLayout, val btnClose: ImageView, val btnSend: TextView) : ViewBinding {
    override fun getRoot() = rootView
}
