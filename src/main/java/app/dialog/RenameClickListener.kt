package app.dialog

import android.view.View
import app.ui.binding.RenameDialogBinding

/** Kind 0 (Cancel) closes the rename dialog; kind 1 (Save) hands the trimmed name to its callback. */
class RenameClickListener(private val dialog: RenameDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 0) dialog.dismiss()
        else dialog.onRenameSuccessReskin2((dialog.binding as RenameDialogBinding).etRename.text.toString().trim())
    }
}
