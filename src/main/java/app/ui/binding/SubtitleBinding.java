/*
 * Keeps a caller-supplied ConstraintLayout root and its title TextView. Nothing is inflated or
 * looked up, and getRoot just returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class SubtitleBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView tvTitle;

    public SubtitleBinding(ConstraintLayout root, TextView tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
