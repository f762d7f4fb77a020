/*
 * Inflates the crop item layout, looks up its image and ratio label, and wraps them with the root
 * in a binding. Lookups run in order, image then label, and stop at the first one missing, which
 * is reported by resource name in a NullPointerException. Inflation never attaches the root, so
 * the caller must attach it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.v1.hdcamera.zoomcamera.procam.R;

import util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class CropItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView ratioText;

    public CropItemBinding(
            ConstraintLayout rootView,
            ImageView imageView,
            TextView ratioText
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ratioText = ratioText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static CropItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_crop, parent, false);

        int id;
        // Each break exits with id set to the lookup that failed, so the error names the first
        // missing view.
        missingId: {
            id = R.id.iv_image;
            ImageView imageIcon = (ImageView) ViewUtils.findChildViewById(id, root);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.tv_ratio;
            TextView tvRatio = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvRatio == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top element must be one.
            return new CropItemBinding((ConstraintLayout) root, imageIcon, tvRatio);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
