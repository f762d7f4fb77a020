package com.v1.hdcamera.zoomcamera.procam.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.v1.hdcamera.zoomcamera.procam.custom.loading.GradientCircularProgressView;

/** Binding of activity_generating_reskin_2 (also named app.ui.binding.GeneratingBinding). */
public final class ActivityGeneratingReskin2Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final GradientCircularProgressView progressBar;
    public final TextView progressText;

    public ActivityGeneratingReskin2Binding(ConstraintLayout rootView, FrameLayout adContainer,
            GradientCircularProgressView progressBar, TextView progressText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
