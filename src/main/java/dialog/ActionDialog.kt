package dialog

import android.app.Dialog
import android.content.Context

/** A dialog with one action: the action runs, then the dialog closes (DispatchFunction kind 9). */
open class ActionDialog(context: Context, var onAction: (() -> Unit)? = null) : Dialog(context)
