/*
 * Holds the views of one gallery cell in public final fields, so Java and Kotlin code read them
 * without getters. The constructor only stores what it receives, with no lookups or null checks,
 * so whoever builds the binding must find every view. A field is null if null was passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_gallery. */
public final class ItemGalleryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CardView cvItemView;
    public final AppCompatImageView ivFavorite;
    public final AppCompatImageView ivImage;
    public final AppCompatImageView ivVideo;
    public final ProgressBar loadingProgress;

    public ItemGalleryBinding(ConstraintLayout root, CardView cvItemView, AppCompatImageView ivFavorite, AppCompatImageView ivImage, AppCompatImageView ivVideo, ProgressBar loadingProgress) {
        this.root = root;
        this.cvItemView = cvItemView;
        this.ivFavorite = ivFavorite;
        this.ivImage = ivImage;
        this.ivVideo = ivVideo;
        this.loadingProgress = loadingProgress;
    }

    @Override
    public View getRoot() {
        // Returns the same object exposed by the public root field.
        return root;
    }
}
