/*
 * Holds the views of a main screen layout as final fields set once by the constructor, including a
 * nested HeaderFilterBinding for its header area. It performs no inflation or lookup, so whoever
 * constructs it must supply every view already found, and a null argument is stored as null.
 * getRoot returns rootView, which is a separate field from contentLayout and panelLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout panelLayout;

    public final FrameLayout frameContainer;

    public final ImageView imageOne;

    public final AppCompatImageView buttonOne;

    public final AppCompatImageView buttonTwo;

    public final AppCompatImageView buttonThree;

    public final ImageView imageTwo;

    public final AppCompatImageView buttonFour;

    public final RecyclerView recyclerList;

    /**
     * The nested binding's own getRoot gives the header's root view, and which views its fields
     * hold depends on the variant it was built as.
     */
    public final HeaderFilterBinding headerBinding;

    public final TextView titleText;

    public final View viewOne;

    public final View viewTwo;

    public final View viewThree;

    public final View viewFour;

    /**
     * Parameters are assigned to fields in the same order, so argument position decides which view
     * lands in which field. Several parameters share a type, so a swapped pair compiles without
     * error.
     */
    public MainScreenBinding(
            ConstraintLayout rootView,
            ConstraintLayout contentLayout,
            ConstraintLayout panelLayout,
            FrameLayout frameContainer,
            ImageView imageOne,
            AppCompatImageView buttonOne,
            AppCompatImageView buttonTwo,
            AppCompatImageView buttonThree,
            ImageView imageTwo,
            AppCompatImageView buttonFour,
            RecyclerView recyclerList,
            HeaderFilterBinding headerBinding,
            TextView titleText,
            View viewOne,
            View viewTwo,
            View viewThree,
            View viewFour
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.panelLayout = panelLayout;
        this.frameContainer = frameContainer;
        this.imageOne = imageOne;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.imageTwo = imageTwo;
        this.buttonFour = buttonFour;
        this.recyclerList = recyclerList;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
