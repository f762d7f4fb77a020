/*
 * Binds either a screen header (back, delete, done and title views) or a row of five filter
 * presets, using one class for both. The five View fields are shared, so what each field holds
 * depends on the variant set by the constructor that built the binding. bindHeader and bindFilters
 * look up their children on an inflated root and throw a NullPointerException naming the first
 * missing id. bindWhiteBalance reuses bindFilters, and getRoot ignores the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.v1.hdcamera.zoomcamera.procam.R;

import util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class HeaderFilterBinding implements ViewBinding {
    // Which of the layouts sharing this binding class was bound; the view fields
    // hold different views depending on it
    public final int variant;

    public final ConstraintLayout root;

    public final View imgBack;

    public final View ivDelete;

    public final View rootDone;

    public final View tvDone;

    public final View tvTitle;

    /**
     * Variant 1 maps the presets onto header-named fields: tvDaylight to tvDone, tvDefault to
     * tvTitle, tvFoggy to imgBack, tvGloam to ivDelete and tvSpike to rootDone. Code reading a
     * filter binding must use these field names.
     */
    public HeaderFilterBinding(
            ConstraintLayout root,
            TextView tvDaylight,
            TextView tvDefault,
            TextView tvFoggy,
            TextView tvGloam,
            TextView tvSpike
    ) {
        this.variant = 1;
        this.root = root;
        this.tvDone = tvDaylight;
        this.tvTitle = tvDefault;
        this.imgBack = tvFoggy;
        this.ivDelete = tvGloam;
        this.rootDone = tvSpike;
    }

    /**
     * Builds variant 0. The argument types (ImageView, AppCompatImageView, CardView, TextView,
     * TextView) select the constructor that stores each view under its own name.
     */
    public static HeaderFilterBinding bindHeader(View root) {

        ImageView imgBack;
        AppCompatImageView ivDelete;
        CardView rootDone;
        TextView tvDone;
        TextView tvTitle;

        int id;
        // Checks run imgBack, ivDelete, rootDone, tvDone, tvTitle. If both rootDone and tvTitle
        // were missing, the message would name rootDone because it is tried first.
        missingId: {
            id = R.id.imgBack;
            imgBack = (ImageView) ViewUtils.findChildViewById(id, root);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ivDelete = (AppCompatImageView) ViewUtils.findChildViewById(id, root);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rootDone;
            rootDone = (CardView) ViewUtils.findChildViewById(id, root);
            if (rootDone == null) {
                break missingId;
            }

            id = R.id.tvDone;
            tvDone = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            tvTitle = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvTitle == null) {
                break missingId;
            }

            // Swapping the two TextView arguments would still compile but would store tvDone and
            // tvTitle under each other's names.
            return new HeaderFilterBinding((ConstraintLayout) root, imgBack, ivDelete, rootDone, tvDone, tvTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 2 takes four cards and the delete icon. Its parameter order (imgBack, rootDone,
     * tvDone, tvTitle, ivDelete) differs from the variant 0 constructor.
     */
    public HeaderFilterBinding(
            ConstraintLayout root,
            MaterialCardView imgBack,
            MaterialCardView rootDone,
            MaterialCardView tvDone,
            MaterialCardView tvTitle,
            AppCompatImageView ivDelete
    ) {
        this.variant = 2;
        this.root = root;
        this.imgBack = imgBack;
        this.rootDone = rootDone;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
        this.ivDelete = ivDelete;
    }

    public HeaderFilterBinding(
            ConstraintLayout rootView,
            ImageView imgBack,
            AppCompatImageView ivDelete,
            CardView rootDone,
            TextView tvDone,
            TextView tvTitle
    ) {
        this.variant = 0;
        this.root = rootView;
        this.imgBack = imgBack;
        this.ivDelete = ivDelete;
        this.rootDone = rootDone;
        this.tvDone = tvDone;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        // All branches return root, so the variant only matters for interpreting the view fields.
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    /** The video screen's white-balance panel: the same five presets as bindFilters. */
    public static HeaderFilterBinding bindWhiteBalance(View root) {
        return bindFilters(root);
    }

    /**
     * Builds variant 1. Five TextViews can only match the first constructor, since TextView is
     * neither ImageView nor MaterialCardView.
     */
    public static HeaderFilterBinding bindFilters(View root) {

        TextView tvDaylight;
        TextView tvDefault;
        TextView tvFoggy;
        TextView tvGloam;
        TextView tvSpike;

        int id;
        missingId: {
            id = R.id.tvDaylight;
            tvDaylight = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvDaylight == null) {
                break missingId;
            }

            id = R.id.tvDefault;
            tvDefault = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tvFoggy;
            tvFoggy = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvFoggy == null) {
                break missingId;
            }

            id = R.id.tvGloam;
            tvGloam = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvGloam == null) {
                break missingId;
            }

            id = R.id.tvSpike;
            tvSpike = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvSpike == null) {
                break missingId;
            }

            // Passing the presets in this order is what yields the field mapping described on the
            // variant 1 constructor.
            return new HeaderFilterBinding((ConstraintLayout) root, tvDaylight, tvDefault, tvFoggy, tvGloam, tvSpike);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
