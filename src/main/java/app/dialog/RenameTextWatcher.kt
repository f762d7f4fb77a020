/*
 * Updates the rename dialog's Save button and error label as the name field changes; only
 * onTextChanged does any work.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.RenameDialogBinding
import util.ViewUtils

internal class RenameTextWatcher(
    private val owner: RenameDialog,
    private val originalName: String
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int, count: Int
    ) {
        // Trimming means "photo " matches an original name of "photo": Save gets the disabled tint
        // but stays enabled at full alpha. "  " trims to empty, so it gets the main tint but is
        // disabled at half alpha.
        val newText = s.toString().trim()

        /* hide the error label on every edit */
        ViewUtils.hide((owner.binding as RenameDialogBinding).tError)

        /* style "Save" depending on whether the name changed */
        owner.styleSaveButton(newText != originalName)

        /* an empty name cannot be saved */
        if (newText.isEmpty()) {
            val tvSave = (owner.binding as RenameDialogBinding).tvSave
            tvSave.alpha = 0.5f
            tvSave.isEnabled = false
        } else {
            val tvSave = (owner.binding as RenameDialogBinding).tvSave
            tvSave.alpha = 1f
            tvSave.isEnabled = true
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
