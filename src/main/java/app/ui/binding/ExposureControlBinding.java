/*
 * Wraps one of several slider panels that share this class. These are a progress label with a seek
 * bar, a close button with a seek bar and label, a brightness or exposure panel, or a frame with a
 * label. Each static bind method looks up its own views in an already inflated root and records
 * which variant it built. The two view fields are typed View because the variants store different
 * widget types in them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.v1.hdcamera.zoomcamera.procam.R;

import util.ViewUtils;
import viewbinding.ViewBinding;

public final class ExposureControlBinding implements ViewBinding {
    // Which of the layouts sharing this binding class was bound
    public final int variant;

    public final ConstraintLayout root;

    public final View progressView;

    public final View barView;

    /**
     * The argument order is progressView then barView, the reverse of the three-argument
     * constructor below.
     */
    public ExposureControlBinding(ConstraintLayout root, View progressView, View barView, int variant) {
        this.variant = variant;
        this.root = root;
        this.progressView = progressView;
        this.barView = barView;
    }

    /**
     * Produces variant 0. A missing progressAMP or seekBar throws a NullPointerException naming
     * whichever of them was looked up first and not found.
     */
    public static ExposureControlBinding bindProgress(View root) {

        TextView progressView;
        SeekBar barView;

        int id;
        missingId: {
            id = R.id.progressAMP;
            progressView = (TextView) ViewUtils.findChildViewById(id, root);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.seekBar;
            barView = (SeekBar) ViewUtils.findChildViewById(id, root);
            if (barView == null) {
                break missingId;
            }

            return new ExposureControlBinding((ConstraintLayout) root, progressView, barView, 0);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Sets variant 3, and here barView comes before progressView.
     */
    public ExposureControlBinding(
            ConstraintLayout rootView,
            FrameLayout barView,
            TextView progressView
    ) {
        this.variant = 3;
        this.root = rootView;
        this.barView = barView;
        this.progressView = progressView;
    }

    @Override
    public final View getRoot() {
        // Every case returns the same root, so callers may use getRoot without checking variant.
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

    /** Binds the video screen's brightness panel (variant 2): its value label and seek bar. */
    public static ExposureControlBinding bindBrightness(View root) {
        // requireViewById throws IllegalArgumentException instead of returning null when an id is
        // absent, so this path skips the resource-name message used by the other bind methods.
        return new ExposureControlBinding((ConstraintLayout) root, root.requireViewById(R.id.tvPercent), root.requireViewById(R.id.sbLuminiere), 2);
    }

    /** Binds the video screen's exposure panel (variant 2): its auto button and seek bar. */
    public static ExposureControlBinding bindExposure(View root) {
        return new ExposureControlBinding((ConstraintLayout) root, root.requireViewById(R.id.btnAutoExposure), root.requireViewById(R.id.seekbarExposure), 2);
    }

    /**
     * Produces variant 1. progressView holds the ImageView found at ivClose, and tvExposure must
     * exist even though it is not stored.
     */
    public static ExposureControlBinding bindControls(View root) {

        ImageView progressView;
        SeekBar barView;
        TextView tvExposure;

        int id;
        missingId: {
            id = R.id.ivClose;
            progressView = (ImageView) ViewUtils.findChildViewById(id, root);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.seekBar;
            barView = (SeekBar) ViewUtils.findChildViewById(id, root);
            if (barView == null) {
                break missingId;
            }

            id = R.id.tvExposure;
            tvExposure = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvExposure == null) {
                break missingId;
            }

            return new ExposureControlBinding((ConstraintLayout) root, progressView, barView, 1);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
