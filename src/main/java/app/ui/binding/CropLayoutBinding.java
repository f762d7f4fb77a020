/*
 * Holds the crop screen's views: the crop surface, a frame container, two image buttons and an
 * option list, with a ConstraintLayout as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.v1.hdcamera.zoomcamera.procam.custom_view.crop.CropImageView;

public final class CropLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CropImageView cropView;
    public final FrameLayout frameContainer;
    public final ImageView flipButton;
    public final ImageView rotateButton;
    public final RecyclerView optionList;

    /**
     * Stores the views as given, without checking them.
     */
    public CropLayoutBinding(ConstraintLayout rootLayout, CropImageView cropView, FrameLayout frameContainer, ImageView flipButton, ImageView rotateButton, RecyclerView optionList) {
        this.rootLayout = rootLayout;
        this.cropView = cropView;
        this.frameContainer = frameContainer;
        this.flipButton = flipButton;
        this.rotateButton = rotateButton;
        this.optionList = optionList;
    }

    /** Inflates activity_crop_background_reskin_2 through CropBackgroundInflater. */
    public static CropLayoutBinding inflate(android.view.LayoutInflater inflater) {
        // The shared INSTANCE is used, so every call goes through the same inflater object.
        return app.collage2.CropBackgroundInflater.INSTANCE.invoke(inflater);
    }

    @Override
    public final View getRoot() {
        // Returns the root ConstraintLayout, the outermost view of the bound hierarchy.
        return rootLayout;
    }
}
