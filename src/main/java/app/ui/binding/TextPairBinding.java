/*
 * Holds two labels under a ConstraintLayout root along with a variant code chosen by the caller.
 * All four switch branches in getRoot return the same root, so the variant does not affect it. The
 * constructor stores every view exactly as passed, and no lookup happens in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    // Which of the layouts sharing this binding class was bound
    public final int variant;

    public final ConstraintLayout root;

    public final TextView textOne;

    public final TextView textTwo;

    public TextPairBinding(ConstraintLayout root, TextView textOne,
            TextView textTwo, int variant) {
        this.variant = variant;
        this.root = root;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            default:
                return root;
        }
    }
}
