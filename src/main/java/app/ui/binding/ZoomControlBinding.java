/*
 * Binds a zoom slider panel from an inflated root, checking its seek bar and two range labels in
 * that order. Only the seek bar is kept alongside the root. The labels must exist for binding to
 * succeed, but they aren't reachable through the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.v1.hdcamera.zoomcamera.procam.R;

import util.ViewUtils;
import viewbinding.ViewBinding;

public final class ZoomControlBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SeekBar seekBar;

    public ZoomControlBinding(ConstraintLayout rootView, SeekBar seekBar) {
        this.rootView = rootView;
        this.seekBar = seekBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ZoomControlBinding bind(View root) {

        SeekBar seekBar;
        TextView tv100X;
        TextView tv5X;

        int id;
        // Checks run seekBar, tv100X, tv5X. For instance, with only tv5X absent, id ends as
        // R.id.tv5X and the thrown message names it.
        missingId: {
            id = R.id.seekBar;
            seekBar = (SeekBar) ViewUtils.findChildViewById(id, root);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv100X;
            tv100X = (TextView) ViewUtils.findChildViewById(id, root);
            if (tv100X == null) {
                break missingId;
            }

            id = R.id.tv5X;
            tv5X = (TextView) ViewUtils.findChildViewById(id, root);
            if (tv5X == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ZoomControlBinding((ConstraintLayout) root, seekBar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
