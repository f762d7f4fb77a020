/*
 * Holds the wallpaper dialog's three option containers and three labels, named for home and lock,
 * home only, and lock only. The constructor stores each given view in a public final field with no
 * lookup or null check, so a null argument stays a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_set_wallpaper_reskin_2. */
public final class WallpaperDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout ctlHomeAndLockScreen;
    public final ConstraintLayout ctlHomeScreen;
    public final ConstraintLayout ctlLockScreen;
    public final TextView tvHomeAndLockScreen;
    public final TextView tvHomeScreen;
    public final TextView tvLockScreen;

    public WallpaperDialogBinding(ConstraintLayout root, ConstraintLayout ctlHomeAndLockScreen, ConstraintLayout ctlHomeScreen, ConstraintLayout ctlLockScreen, TextView tvHomeAndLockScreen, TextView tvHomeScreen, TextView tvLockScreen) {
        this.root = root;
        this.ctlHomeAndLockScreen = ctlHomeAndLockScreen;
        this.ctlHomeScreen = ctlHomeScreen;
        this.ctlLockScreen = ctlLockScreen;
        this.tvHomeAndLockScreen = tvHomeAndLockScreen;
        this.tvHomeScreen = tvHomeScreen;
        this.tvLockScreen = tvLockScreen;
    }

    @Override
    public View getRoot() {
        // Returns the dialog's top ConstraintLayout, the same object as the root field.
        return root;
    }
}
