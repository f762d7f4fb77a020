/*
 * Holds the views of the reskinned camera screen, inflated from activity_camera_reskin2 by the
 * static inflate method. inflate fetches each panel's ConstraintLayout from the root once, then
 * resolves that panel's children from it and wraps them in per-panel binding objects, which the
 * constructor stores as fields. Field names and view IDs differ in many places, so the argument
 * list in inflate is the reference for what each field contains.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.v1.hdcamera.zoomcamera.procam.R;
import com.v1.hdcamera.zoomcamera.procam.camera_utils.AutoFitSurfaceView;
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FilterOverlayView;
import com.v1.hdcamera.zoomcamera.procam.camera_utils.FocusOverlayView;

public final class CameraLayoutBinding implements ViewBinding {
    /**
     * The inflated root, which getRoot returns.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final AutoFitSurfaceView surfaceView;
    public final MaterialCardView cardView;
    /**
     * filterOverlay and focusOverlay come from filter_overlay and focus_overlay.
     */
    public final FilterOverlayView filterOverlay;
    public final FocusOverlayView focusOverlay;
    /**
     * topFrame, bottomFrame, leftFrame and rightFrame hold frBanner, frameGyroscopeHorizontal,
     * frameGyroscopeVertical and frameCamera, in that order.
     */
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    /**
     * buttonA and buttonB wrap the two gyroscope layouts with both child slots null.
     */
    public final a6.a_2 buttonA;
    public final a6.a_2 buttonB;
    /**
     * Holds effectPanel, the same view that timerControl uses as its root.
     */
    public final ConstraintLayout controlLayout;
    public final View divider;
    /**
     * buttonC wraps ampPanel with its seekBar and ivAuto views.
     */
    public final a6.a_2 buttonC;
    /**
     * leftPanel wraps brightnessPanel with its progressAMP view and seekBar; optionPanel comes
     * from exposurePanel, and modePanel from modePanel's ivClose and rcyGrid.
     */
    public final ExposureControlBinding leftPanel;
    public final ZoomBarBinding zoomBar;
    /**
     * gridView wraps topBar with the ivFlash icon.
     */
    public final a6.a_2 gridView;
    public final GridSheetBinding shutterControl;
    public final ExposureControlBinding optionPanel;
    public final ExposureControlBinding modePanel;
    /**
     * flashToggle is bound from whiteBalancePanel, and hdrToggle from focusPanel's four cards and
     * its close icon.
     */
    public final HeaderFilterBinding flashToggle;
    /**
     * Rooted at effectPanel with only the rvPresets list set.
     */
    public final GridSheetBinding timerControl;
    public final ExposureBarBinding exposureBar;
    /**
     * isoSlider holds the four ratio views of ratioPanel, and shutterSlider the four timer icons
     * of timerPanel.
     */
    public final RatingItemBinding isoSlider;
    public final RatingItemBinding shutterSlider;
    public final HeaderFilterBinding hdrToggle;
    /**
     * Bound from zoomPanel.
     */
    public final ZoomControlBinding levelIndicator;
    /**
     * labelA holds tvTimer; labelB and labelC hold tvLabelB and tvLabelC.
     */
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;

    /**
     * Stores each view as given, with no checks; inflate guarantees that they are non-null.
     */
    public CameraLayoutBinding(ConstraintLayout rootLayout, AppCompatImageView iconView, AutoFitSurfaceView surfaceView, MaterialCardView cardView, FilterOverlayView filterOverlay,
                               FocusOverlayView focusOverlay, FrameLayout topFrame, FrameLayout bottomFrame, FrameLayout leftFrame, FrameLayout rightFrame, a6.a_2 buttonA, a6.a_2 buttonB,
                               ConstraintLayout controlLayout, View divider, a6.a_2 buttonC, ExposureControlBinding leftPanel, ZoomBarBinding zoomBar, a6.a_2 gridView, GridSheetBinding shutterControl, ExposureControlBinding optionPanel, ExposureControlBinding modePanel, HeaderFilterBinding flashToggle, GridSheetBinding timerControl, ExposureBarBinding exposureBar,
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
        // Returns the ConstraintLayout inflated from activity_camera_reskin2.
        return rootLayout;
    }

    /** Inflates activity_camera_reskin2; each panel's children are bound under the panel's own root. */
    public static CameraLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root comes back unattached
        // for the caller to place.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_camera_reskin2, null, false);
        // requireViewById throws IllegalArgumentException when an ID is absent, so a layout
        // missing any of these views fails here rather than leaving a null field.
        ConstraintLayout topBar = root.requireViewById(R.id.topBar);
        // ampPanel and brightnessPanel both contain an R.id.seekBar; looking it up from each panel
        // gives that panel's own bar, whereas a search from root could return the same one twice.
        ConstraintLayout amp = root.requireViewById(R.id.ampPanel);
        ConstraintLayout brightness = root.requireViewById(R.id.brightnessPanel);
        ConstraintLayout mode = root.requireViewById(R.id.modePanel);
        ConstraintLayout effect = root.requireViewById(R.id.effectPanel);
        ConstraintLayout ratio = root.requireViewById(R.id.ratioPanel);
        ConstraintLayout timer = root.requireViewById(R.id.timerPanel);
        ConstraintLayout focus = root.requireViewById(R.id.focusPanel);
        ConstraintLayout gyroH = root.requireViewById(R.id.layoutGyroscopeHorizontal);
        ConstraintLayout gyroV = root.requireViewById(R.id.layoutGyroscopeVertical);
        // tvTimer is fetched ahead so it can be passed as the last-but-two argument, becoming
        // labelA.
        TextView timerLabel = root.requireViewById(R.id.tvTimer);
        // Arguments follow the constructor order exactly, so adding a field means adding its view
        // at the matching position here.
        return new CameraLayoutBinding(root, root.requireViewById(R.id.ivBackground), root.requireViewById(R.id.cameraPreview),
                root.requireViewById(R.id.previewContainer), root.requireViewById(R.id.filter_overlay), root.requireViewById(R.id.focus_overlay),
                root.requireViewById(R.id.frBanner), root.requireViewById(R.id.frameGyroscopeHorizontal), root.requireViewById(R.id.frameGyroscopeVertical),
                root.requireViewById(R.id.frameCamera), new a6.a_2(gyroH, null, null), new a6.a_2(gyroV, null, null), effect,
                root.requireViewById(R.id.divider), new a6.a_2(amp, amp.requireViewById(R.id.seekBar), amp.requireViewById(R.id.ivAuto)),
                new ExposureControlBinding(brightness, brightness.requireViewById(R.id.progressAMP), brightness.requireViewById(R.id.seekBar), 0),
                new ZoomBarBinding(root.requireViewById(R.id.bottomControls)), new a6.a_2(topBar, null, topBar.requireViewById(R.id.ivFlash)),
                GridSheetBinding.bind(root.requireViewById(R.id.gridPanel)),
                ExposureControlBinding.bindControls(root.requireViewById(R.id.exposurePanel)),
                new ExposureControlBinding(mode, mode.requireViewById(R.id.ivClose), mode.requireViewById(R.id.rcyGrid), 2),
                HeaderFilterBinding.bindFilters(root.requireViewById(R.id.whiteBalancePanel)),
                new GridSheetBinding(effect, null, effect.requireViewById(R.id.rvPresets), 0),
                new ExposureBarBinding(root.requireViewById(R.id.morePanel)),
                new RatingItemBinding(ratio, ratio.requireViewById(R.id.tvRatio11), ratio.requireViewById(R.id.tvRatio169), ratio.requireViewById(R.id.tvRatio43), ratio.requireViewById(R.id.tvRatioFull), 0),
                new RatingItemBinding(timer, timer.requireViewById(R.id.ivTimer10), timer.requireViewById(R.id.ivTimer3), timer.requireViewById(R.id.ivTimer5), timer.requireViewById(R.id.ivTimerOff), 1),
                new HeaderFilterBinding(focus, (MaterialCardView) focus.requireViewById(R.id.cvFace), (MaterialCardView) focus.requireViewById(R.id.cvCenter),
                        (MaterialCardView) focus.requireViewById(R.id.cvInfinity), (MaterialCardView) focus.requireViewById(R.id.cvMacro), (AppCompatImageView) focus.requireViewById(R.id.ivFocusClose)),
                ZoomControlBinding.bind(root.requireViewById(R.id.zoomPanel)),
                timerLabel, root.requireViewById(R.id.tvLabelB), root.requireViewById(R.id.tvLabelC));
    }
}
