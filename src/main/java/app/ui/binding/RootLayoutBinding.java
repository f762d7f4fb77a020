/*
 * Wraps only a ConstraintLayout root and a caller-given variant code. getRoot returns that root on
 * every branch, so the variant affects nothing here and only matters to code that reads it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
    // Which of the layouts sharing this binding class was bound
    public final int variant;

    public final ConstraintLayout rootView;

    public RootLayoutBinding(ConstraintLayout rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
