/*
 * Binds the views of the drawing screen inflated from fragment_draw_reskin_2: brush, eraser and
 * size panels, undo/redo and close/done buttons, brush and color lists, three seek bars and two
 * labels. inflate checks every required ID in a fixed order, each step nested inside the previous
 * one, and builds the binding only when all of them are present. If any check fails, control falls
 * out of the nesting and an exception names the ID that failed. Five IDs are checked for presence
 * but not kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.v1.hdcamera.zoomcamera.procam.R;

public final class DrawFragmentBinding implements ViewBinding {
    /**
     * The inflated root; inflate casts it to FrameLayout, so the layout's top element has to be a
     * FrameLayout or a ClassCastException follows.
     */
    public final FrameLayout rootLayout;
    /**
     * Holds clEraser, the first ID checked, which is a different view from cst_eraser held by
     * eraserToolPanel.
     */
    public final ConstraintLayout eraserPanel;
    /**
     * brushPanel and sizePanel hold cst_brush and cst_size_function.
     */
    public final ConstraintLayout brushPanel;
    public final ConstraintLayout eraserToolPanel;
    public final ConstraintLayout sizePanel;
    /**
     * closeButton, doneButton, redoButton and undoButton come from iv_close, iv_done, iv_redo and
     * iv_undo.
     */
    public final ImageView closeButton;
    public final ImageView doneButton;
    public final ImageView redoButton;
    public final ImageView undoButton;
    /**
     * lineView, brushLineView and eraserLineView come from line_view, line_view_brush and
     * line_view_eraser.
     */
    public final View lineView;
    public final View brushLineView;
    public final View eraserLineView;
    /**
     * brushList and colorList come from rv_brush and rv_color.
     */
    public final RecyclerView brushList;
    public final RecyclerView colorList;
    /**
     * opacitySeekBar, eraserSizeSeekBar and sizeSeekBar hold sb_opacity_parent, sb_size_eraser and
     * sb_size_parent.
     */
    public final SeekBar opacitySeekBar;
    public final SeekBar eraserSizeSeekBar;
    public final SeekBar sizeSeekBar;
    /**
     * brushLabel and eraserLabel come from tv_brush and tv_eraser; the other three text views
     * checked in inflate are not kept.
     */
    public final TextView brushLabel;
    public final TextView eraserLabel;

    /**
     * Stores the views as given without null checks; inflate does the checking before calling it.
     */
    public DrawFragmentBinding(FrameLayout rootLayout, ConstraintLayout eraserPanel, ConstraintLayout brushPanel, ConstraintLayout eraserToolPanel, ConstraintLayout sizePanel,
                               ImageView closeButton, ImageView doneButton, ImageView redoButton, ImageView undoButton, View lineView, View brushLineView, View eraserLineView,
                               RecyclerView brushList, RecyclerView colorList, SeekBar opacitySeekBar, SeekBar eraserSizeSeekBar, SeekBar sizeSeekBar, TextView brushLabel, TextView eraserLabel) {
        this.rootLayout = rootLayout;
        this.eraserPanel = eraserPanel;
        this.brushPanel = brushPanel;
        this.eraserToolPanel = eraserToolPanel;
        this.sizePanel = sizePanel;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.redoButton = redoButton;
        this.undoButton = undoButton;
        this.lineView = lineView;
        this.brushLineView = brushLineView;
        this.eraserLineView = eraserLineView;
        this.brushList = brushList;
        this.colorList = colorList;
        this.opacitySeekBar = opacitySeekBar;
        this.eraserSizeSeekBar = eraserSizeSeekBar;
        this.sizeSeekBar = sizeSeekBar;
        this.brushLabel = brushLabel;
        this.eraserLabel = eraserLabel;
    }

    /**
     * Builds the binding or throws NullPointerException; there is no partial result.
     */
    public static DrawFragmentBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the root is returned unattached.
        View rootView = inflater.inflate(R.layout.fragment_draw_reskin_2, null, false);
        // id holds the ID being checked at that moment and is set before each check, so the
        // failure path at the end can report it.
        int id = R.id.clEraser;
        // Each of.f_2.p result is cast to the expected view type and null-checked; a null sends
        // control past every remaining check.
        ConstraintLayout eraserPanel = (ConstraintLayout) of.f_2.p(R.id.clEraser, rootView);
        // Nesting order is the check order, so the first absent ID in that order is the one
        // reported, even if later ones are also absent.
        if (eraserPanel != null) {
            id = R.id.cl_tab;
            // cl_tab and cl_un_redo only have to be present; their values are not stored.
            if ((ConstraintLayout) of.f_2.p(R.id.cl_tab, rootView) != null) {
                id = R.id.cl_un_redo;
                if ((ConstraintLayout) of.f_2.p(R.id.cl_un_redo, rootView) != null) {
                    id = R.id.cst_brush;
                    ConstraintLayout brushPanel = (ConstraintLayout) of.f_2.p(R.id.cst_brush, rootView);
                    if (brushPanel != null) {
                        id = R.id.cst_eraser;
                        ConstraintLayout eraserToolPanel = (ConstraintLayout) of.f_2.p(R.id.cst_eraser, rootView);
                        if (eraserToolPanel != null) {
                            id = R.id.cst_size_function;
                            ConstraintLayout sizePanel = (ConstraintLayout) of.f_2.p(R.id.cst_size_function, rootView);
                            if (sizePanel != null) {
                                id = R.id.iv_close;
                                // Casts happen before the null check, so a view of the wrong class
                                // under a matching ID raises ClassCastException instead of the
                                // missing-view message.
                                ImageView closeButton = (ImageView) of.f_2.p(R.id.iv_close, rootView);
                                if (closeButton != null) {
                                    id = R.id.iv_done;
                                    ImageView doneButton = (ImageView) of.f_2.p(R.id.iv_done, rootView);
                                    if (doneButton != null) {
                                        id = R.id.iv_redo;
                                        ImageView redoButton = (ImageView) of.f_2.p(R.id.iv_redo, rootView);
                                        if (redoButton != null) {
                                            id = R.id.iv_undo;
                                            ImageView undoButton = (ImageView) of.f_2.p(R.id.iv_undo, rootView);
                                            if (undoButton != null) {
                                                id = R.id.line_view;
                                                View lineView = of.f_2.p(R.id.line_view, rootView);
                                                if (lineView != null) {
                                                    id = R.id.line_view_brush;
                                                    View brushLineView = of.f_2.p(R.id.line_view_brush, rootView);
                                                    if (brushLineView != null) {
                                                        id = R.id.line_view_eraser;
                                                        View eraserLineView = of.f_2.p(R.id.line_view_eraser, rootView);
                                                        if (eraserLineView != null) {
                                                            id = R.id.rv_brush;
                                                            RecyclerView brushList = (RecyclerView) of.f_2.p(R.id.rv_brush, rootView);
                                                            if (brushList != null) {
                                                                id = R.id.rv_color;
                                                                RecyclerView colorList = (RecyclerView) of.f_2.p(R.id.rv_color, rootView);
                                                                if (colorList != null) {
                                                                    id = R.id.sb_opacity_parent;
                                                                    SeekBar opacitySeekBar = (SeekBar) of.f_2.p(R.id.sb_opacity_parent, rootView);
                                                                    if (opacitySeekBar != null) {
                                                                        id = R.id.sb_size_eraser;
                                                                        SeekBar eraserSizeSeekBar = (SeekBar) of.f_2.p(R.id.sb_size_eraser, rootView);
                                                                        if (eraserSizeSeekBar != null) {
                                                                            id = R.id.sb_size_parent;
                                                                            SeekBar sizeSeekBar = (SeekBar) of.f_2.p(R.id.sb_size_parent, rootView);
                                                                            if (sizeSeekBar != null) {
                                                                                id = R.id.tv_brush;
                                                                                TextView brushLabel = (TextView) of.f_2.p(R.id.tv_brush, rootView);
                                                                                if (brushLabel != null) {
                                                                                    id = R.id.tv_eraser;
                                                                                    TextView eraserLabel = (TextView) of.f_2.p(R.id.tv_eraser, rootView);
                                                                                    if (eraserLabel != null) {
                                                                                        id = R.id.tv_opacity_parent;
                                                                                        // The last three checks, tv_opacity_parent,
                                                                                        // tv_size_eraser and tv_size_parent, are
                                                                                        // presence-only like cl_tab.
                                                                                        if ((TextView) of.f_2.p(R.id.tv_opacity_parent, rootView) != null) {
                                                                                            id = R.id.tv_size_eraser;
                                                                                            if ((TextView) of.f_2.p(R.id.tv_size_eraser, rootView) != null) {
                                                                                                id = R.id.tv_size_parent;
                                                                                                if ((TextView) of.f_2.p(R.id.tv_size_parent, rootView) != null) {
                                                                                                    // Reached only when all 23 checks have passed; the
                                                                                                    // argument order has to match the constructor.
                                                                                                    return new DrawFragmentBinding((FrameLayout) rootView, eraserPanel, brushPanel, eraserToolPanel, sizePanel, closeButton, doneButton, redoButton, undoButton, lineView, brushLineView, eraserLineView, brushList, colorList, opacitySeekBar, eraserSizeSeekBar, sizeSeekBar, brushLabel, eraserLabel);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked example: if iv_redo is absent, id was set to R.id.iv_redo just before its check,
        // so getResourceName gives a name of the form package:id/iv_redo for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message carries the missing ID's full resource name; getResourceName itself throws
        // Resources.NotFoundException if id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout root cast in inflate.
        return rootLayout;
    }
}
