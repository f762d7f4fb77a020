package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.v1.hdcamera.zoomcamera.procam.camera_utils.AutoFitSurfaceView;
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FilterOverlayView;
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FocusOverlayView;

/**
 * Holds the camera screen's views. Every field is set once in the constructor and never changes,
 * and getRoot returns rootLayout. Fields typed as *Binding wrap included sub-layouts rather than
 * single views.
 */
public final class CameraLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final AutoFitSurfaceView surfaceView;
    public final MaterialCardView cardView;
    public final FilterOverlayView filterOverlay;
    public final FocusOverlayView focusOverlay;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final a6.a_2 buttonA;
    public final a6.a_2 buttonB;
    public final ConstraintLayout controlLayout;
    public final View divider;
    public final a6.a_2 buttonC;
    public final ExposureControlBinding leftPanel;
    public final ZoomBarBinding zoomBar;
    public final WallpaperDialogBinding gridView;
    public final GridSheetBinding shutterControl;
    public final ExposureControlBinding optionPanel;
    public final ExposureControlBinding modePanel;
    public final HeaderFilterBinding flashToggle;
    public final GridSheetBinding timerControl;
    public final ExposureBarBinding exposureBar;
    public final RatingItemBinding isoSlider;
    public final RatingItemBinding shutterSlider;
    public final HeaderFilterBinding hdrToggle;
    public final ZoomControlBinding levelIndicator;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;

    /**
     * Argument order must match field order exactly. Many arguments share a type: four
     * FrameLayouts, three a6.a_2, three ExposureControlBinding, two GridSheetBinding, two
     * RatingItemBinding, two HeaderFilterBinding and three TextViews. Swapping two of them still
     * compiles but binds the wrong view.
     */
    public CameraLayoutBinding(ConstraintLayout rootLayout, AppCompatImageView iconView, AutoFitSurfaceView surfaceView, MaterialCardView cardView, FilterOverlayView filterOverlay,
                               FocusOverlayView focusOverlay, FrameLayout topFrame, FrameLayout bottomFrame, FrameLayout leftFrame, FrameLayout rightFrame, a6.a_2 buttonA, a6.a_2 buttonB,
                               ConstraintLayout controlLayout, View divider, a6.a_2 buttonC, ExposureControlBinding leftPanel, ZoomBarBinding zoomBar, WallpaperDialogBinding gridView, GridSheetBinding shutterControl, ExposureControlBinding optionPanel, ExposureControlBinding modePanel, HeaderFilterBinding flashToggle, GridSheetBinding timerControl, ExposureBarBinding exposureBar,
                               RatingItemBinding isoSlider, RatingItemBinding shutterSlider, HeaderFilterBinding hdrToggle, ZoomControlBinding levelIndicator, TextView labelA, TextView labelB, TextView labelC) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.surfaceView = surfaceView;
        this.cardView = cardView;
        this.filterOverlay = filterOverlay;
        this.focusOverlay = focusOverlay;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.controlLayout = controlLayout;
        this.divider = divider;
        this.buttonC = buttonC;
        this.leftPanel = leftPanel;
        this.zoomBar = zoomBar;
        this.gridView = gridView;
        this.shutterControl = shutterControl;
        this.optionPanel = optionPanel;
        this.modePanel = modePanel;
        this.flashToggle = flashToggle;
        this.timerControl = timerControl;
        this.exposureBar = exposureBar;
        this.isoSlider = isoSlider;
        this.shutterSlider = shutterSlider;
        this.hdrToggle = hdrToggle;
        this.levelIndicator = levelIndicator;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
