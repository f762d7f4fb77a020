/*
 * Holds the rename dialog's views: the text field, an error label, and the cancel and save labels.
 * The constructor does no lookup or null check. etName is a second name for etRename, assigned
 * from the same argument, so text read or set through either name is the same EditText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_rename_detail_reskin_2. */
public final class RenameDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etRename;
    public final TextView tError;
    public final TextView tvCancel;
    public final TextView tvSave;
    // the same views under the names the screens use
    public final EditText etName;

    public RenameDialogBinding(ConstraintLayout root, EditText etRename, TextView tError, TextView tvCancel, TextView tvSave) {
        this.root = root;
        this.etRename = etRename;
        this.tError = tError;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        // Assigned from etRename, so etName == etRename holds by identity; both are final and
        // cannot be pointed elsewhere later.
        this.etName = etRename;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
