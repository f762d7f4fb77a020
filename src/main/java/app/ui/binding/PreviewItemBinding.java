/*
 * Holds a preview item's views: a ConstraintLayout root, an inner container, a constraint Group,
 * five images and four labels. It also keeps a variant code for the layout that produced them. All
 * fields are set once by the constructor from caller-supplied views, and nothing is looked up
 * here.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import viewbinding.ViewBinding;

public final class PreviewItemBinding implements ViewBinding {
    // Which of the layouts sharing this binding class was bound
    public final int variant;

    public final ConstraintLayout rootView;

    public final ViewGroup container;

    /**
     * A ConstraintLayout Group applies visibility to every view it references, so changing it
     * affects each member at once.
     */
    public final Group groupView;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final ImageView imageFive;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    /**
     * variant is the last parameter, after the twelve views, and it is stored as given.
     */
    public PreviewItemBinding(
            ConstraintLayout rootView,
            ViewGroup container,
            Group groupView,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            ImageView imageFour,
            ImageView imageFive,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.container = container;
        this.groupView = groupView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView, so the variant never changes the root handed to callers.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
