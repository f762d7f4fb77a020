/*
 * Binds a grid picker sheet from an already inflated root, keeping its close button and the
 * RecyclerView of grid choices. bind checks three children in order and fails fast with a
 * NullPointerException naming the first absent one. The variant field is recorded, but getRoot
 * returns the same root for every value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.v1.hdcamera.zoomcamera.procam.R;

import util.ViewUtils;
import viewbinding.ViewBinding;

public final class GridSheetBinding implements ViewBinding {
    // Which of the layouts sharing this binding class was bound
    public final int variant;

    public final ConstraintLayout root;

    public final AppCompatImageView closeButton;

    public final RecyclerView gridList;

    public GridSheetBinding(ConstraintLayout root,
            AppCompatImageView closeButton, RecyclerView gridList, int variant) {
        this.variant = variant;
        this.root = root;
        this.closeButton = closeButton;
        this.gridList = gridList;
    }

    /**
     * Always builds variant 1. The tvGrid label has to be present for binding to succeed, yet only
     * the close button and the list are kept.
     */
    public static GridSheetBinding bind(View root) {

        AppCompatImageView closeButton;
        RecyclerView gridList;
        TextView tvGrid;

        int id;
        missingId: {
            id = R.id.ivClose;
            closeButton = (AppCompatImageView) ViewUtils.findChildViewById(id, root);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.rcyGrid;
            gridList = (RecyclerView) ViewUtils.findChildViewById(id, root);
            if (gridList == null) {
                break missingId;
            }

            // For example, with rcyGrid present but tvGrid missing, id ends as R.id.tvGrid and the
            // message names it.
            id = R.id.tvGrid;
            tvGrid = (TextView) ViewUtils.findChildViewById(id, root);
            if (tvGrid == null) {
                break missingId;
            }

            // Casting to ConstraintLayout requires the sheet's top element to be one.
            return new GridSheetBinding((ConstraintLayout) root, closeButton, gridList, 1);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
