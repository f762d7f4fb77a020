/*
 * Inflates the full-size collage frame item and verifies its card, background image and progress
 * bar. It then wraps the image and progress bar under the MaterialCardView root. The
 * three-argument inflate delegates to the two-argument one and adds the root to the parent only
 * when asked. A child that can't be found stops the lookup chain and raises a NullPointerException
 * naming its resource.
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

public final class DataFrameCollageFullItemBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final ImageView backgroundImage;

    public final ProgressBar loadingBar;

    /**
     * This is always the same ProgressBar as loadingBar, because the constructor assigns one
     * argument to both fields.
     */
    public final ProgressBar pbLoading;

    public DataFrameCollageFullItemBinding(
            MaterialCardView rootView,
            ImageView backgroundImage,
            ProgressBar loadingBar
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.loadingBar = loadingBar;
        this.pbLoading = loadingBar;
    }

    /**
     * The override returns MaterialCardView rather than View, which Java allows as a covariant
     * override, so callers get the card without a cast.
     */
    @Override
    public final MaterialCardView getRoot() {
        return rootView;
    }

    public static DataFrameCollageFullItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataFrameCollageFullItemBinding binding = inflate(inflater, parent);
        if (attachToParent) parent.addView(binding.getRoot());
        return binding;
    }

    public static DataFrameCollageFullItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_data_frame_collage_full, parent, false);

        int id;
        missingId: {
            id = R.id.cv_image;
            // The card must exist for binding to succeed, but it is not stored in the binding.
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

            // The layout's top element must be a MaterialCardView, or this cast throws
            // ClassCastException.
            return new DataFrameCollageFullItemBinding((MaterialCardView) root, backgroundImage,
                    progressBar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
