/*
 * Inflates the category item layout and checks that its required children exist before wrapping
 * them in a binding. The two-argument inflate does the lookups. The three-argument form delegates
 * to it and then adds the root to the parent only when asked. A missing child ends in a
 * NullPointerException naming that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.v1.hdcamera.zoomcamera.procam.R;

import util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class CategoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View lineView;

    public final TextView titleView;

    public CategoryItemBinding(
            ConstraintLayout rootView,
            View lineView,
            TextView titleView
    ) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        CategoryItemBinding binding = inflate(inflater, parent);
        if (attachToParent) parent.addView(binding.getRoot());
        return binding;
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters while leaving
        // attachment to the caller.
        View root = inflater.inflate(R.layout.item_category_template, parent, false);

        int id;
        // Any failed lookup breaks out of the labeled block with id still holding the missing
        // resource. For example, a null line_view leaves id as R.id.line_view for the message
        // below.
        missingId: {
            id = R.id.guideline_70_percent;
            // The guideline must be present for binding to succeed, but the binding keeps no field
            // for it.
            Guideline guideline70Percent = (Guideline) ViewUtils.findChildViewById(id, root);
            if (guideline70Percent != null) {
                id = R.id.line_view;
                View lineView = ViewUtils.findChildViewById(id, root);
                if (lineView == null) {
                    break missingId;
                }

                id = R.id.tv_title;
                TextView titleView = (TextView) ViewUtils.findChildViewById(id, root);
                if (titleView == null) {
                    break missingId;
                }

                return new CategoryItemBinding((ConstraintLayout) root, lineView, titleView);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
