/*
 * Holds a rating-style item's root plus four views under generic names, tagged with the variant
 * that built it. The first constructor takes the variant from the caller, while the second fixes
 * it at 2 and keeps only part of its arguments. getRoot returns root whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

public final class RatingItemBinding implements ViewBinding {
    // Which of the layouts sharing this binding class was bound
    public final int variant;

    public final ConstraintLayout root;

    public final View viewOne;

    public final View viewTwo;

    public final View viewThree;

    public final View viewFour;

    /**
     * Here the caller chooses the variant and which views go in each slot.
     */
    public RatingItemBinding(ConstraintLayout root, View viewOne,
            View viewTwo, View viewThree, View viewFour, int variant) {
        this.variant = variant;
        this.root = root;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    // Only some of the passed views are kept
    public RatingItemBinding(
            ConstraintLayout root,
            TextView textOne,
            TextView viewOne,
            TextView textTwo,
            ImageView imageView,
            RatingBar viewFour,
            TextView viewTwo,
            TextView viewThree
    ) {
        // In variant 2, viewFour holds the RatingBar and viewOne to viewThree hold TextViews,
        // while textOne, textTwo and imageView are not stored.
        this.variant = 2;
        this.root = root;
        this.viewOne = viewOne;
        this.viewFour = viewFour;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
    }
}
