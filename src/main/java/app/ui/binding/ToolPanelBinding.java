/*
 * Groups the views of a tool panel: four ConstraintLayouts, a content frame, three icons, a list
 * and two text views, all stored as passed by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ToolPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot, so it has to be the outermost view of the bound layout; the other three
     * ConstraintLayouts are held alongside it.
     */
    public final ConstraintLayout topPanel;
    public final ConstraintLayout middlePanel;
    public final ConstraintLayout bottomPanel;
    public final ConstraintLayout footerPanel;
    public final FrameLayout contentFrame;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * No checks are made, so a null argument stays null in its field.
     */
    public ToolPanelBinding(ConstraintLayout topPanel, ConstraintLayout middlePanel, ConstraintLayout bottomPanel, ConstraintLayout footerPanel, FrameLayout contentFrame,
            AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
            RecyclerView itemList, TextView titleText, TextView subtitleText) {
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.footerPanel = footerPanel;
        this.contentFrame = contentFrame;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        // Only topPanel is returned; the remaining views are reached through their fields.
        return topPanel;
    }
}
