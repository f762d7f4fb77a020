/*
 * Holds a caller-supplied ConstraintLayout root and one TextView. Nothing is inflated or looked up
 * here, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView tv;

    public CaptionBinding(ConstraintLayout root, TextView tv) {
        this.root = root;
        this.tv = tv;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
