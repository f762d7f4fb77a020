package com.v1.hdcamera.zoomcamera.procam.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_result_multifit: one result image. */
public final class ItemResultMultifitBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivImage;

    public ItemResultMultifitBinding(ConstraintLayout rootView, ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
