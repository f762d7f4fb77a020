/*
 * Inflates the regular collage frame item and binds its background image and loading bar beneath a
 * MaterialCardView root. Lookups proceed card, background, progress bar. The first one that comes
 * back null sends control to the error path, which throws a NullPointerException carrying that
 * view's resource name. The boolean inflate overload adds the finished root to the parent only
 * when attachToParent is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.v1.hdcamera.zoomcamera.procam.R;

import util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class DataFrameCollageItemBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final ImageView backgroundImage;

    public final ProgressBar loadingBar;

    /**
     * This refers to the same ProgressBar as loadingBar, so either name controls one widget.
     */
    public final ProgressBar pbLoading;

    public DataFrameCollageItemBinding(
            MaterialCardView rootView,
            ImageView backgroundImage,
            ProgressBar loadingBar
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.loadingBar = loadingBar;
        this.pbLoading = loadingBar;
    }

    @Override
    public final MaterialCardView getRoot() {
        return rootView;
    }

    public static DataFrameCollageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches the root, so attaching it afterwards needs a non-null
        // parent.
        DataFrameCollageItemBinding binding = inflate(inflater, parent);
        if (attachToParent) parent.addView(binding.getRoot());
        return binding;
    }

    public static DataFrameCollageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_data_frame_collage, parent, false);

        int id;
        // If the card is absent, id is left at R.id.cv_image and the message names it, even though
        // the card itself is not kept as a field.
        missingId: {
            id = R.id.cv_image;
            CardView cardView = (CardView) ViewUtils.findChildViewById(id, root);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView backgroundImage = (ImageView) ViewUtils.findChildViewById(id, root);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(id, root);
            if (progressBar == null) {
                break missingId;
            }

            return new DataFrameCollageItemBinding((MaterialCardView) root, backgroundImage,
                    progressBar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
