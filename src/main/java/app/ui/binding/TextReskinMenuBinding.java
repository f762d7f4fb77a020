/*
 * Gives typed access to the views of one inflated menu layout, so callers can reach each control
 * through a field instead of looking it up by ID. The static inflate method inflates the layout
 * without a parent and looks up every required child by ID in a fixed order. It hands the views it
 * finds to the constructor, which copies them into final fields, and getRoot then returns the
 * inflated root. If any required child is absent, inflate throws a NullPointerException naming the
 * resource ID of the first missing view rather than returning a partly filled binding. Two pairs
 * of fields share one view each, so both names in a pair reach the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import util.ViewUtils;

/**
 * Implements the ViewBinding contract, so code that handles any ViewBinding can reach the inflated
 * root through getRoot. All fields are public and final and are set once in the constructor. A
 * binding therefore never changes which views it points to after it is built, and it holds no
 * other state.
 */
public final class TextReskinMenuBinding implements ViewBinding {
    /**
     * Holds the view found under ID ivAlignCenter. Because the field is final, the binding keeps
     * pointing at that same view object for its whole life, even if the view is later detached
     * from the hierarchy.
     */
    @NonNull
    public final AppCompatImageView alignCenterIcon;
    /**
     * Holds the view found under ID ivAlignLeft. inflate casts it to AppCompatImageView, so the
     * layout must declare a view of that class or a subclass under this ID, or inflate fails with
     * a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView alignLeftIcon;
    /**
     * Holds the view found under ID ivAlignRight. Its lookup runs right after ivAlignLeft, so if
     * both are absent only ivAlignLeft is named in the thrown message.
     */
    @NonNull
    public final AppCompatImageView alignRightIcon;
    /**
     * Holds the view found under ID progressBarArc. Despite the progressBar prefix in the layout,
     * inflate casts it to SeekBar and stores it as one, so the layout must use a SeekBar or
     * subclass there.
     */
    @NonNull
    public final SeekBar arcSeekBar;
    /**
     * Holds the container found under ID cnViewArc. It is the third lookup in inflate, checked
     * right after cnToolBottom and cnViewAlign.
     */
    @NonNull
    public final ConstraintLayout arcContainer;
    /**
     * Holds the view found under ID ivAngleBottom. The four angle icons are looked up in the order
     * bottom, left, right, top, and that order decides which ID a failure reports when several of
     * them are missing.
     */
    @NonNull
    public final AppCompatImageView angleBottomIcon;
    /**
     * Holds the view found under ID ivAngleLeft, the second of the four angle icons in lookup
     * order.
     */
    @NonNull
    public final AppCompatImageView angleLeftIcon;
    /**
     * Holds the view found under ID ivAngleRight, the third of the four angle icons in lookup
     * order.
     */
    @NonNull
    public final AppCompatImageView angleRightIcon;
    /**
     * Holds the view found under ID ivAngleTop, the last angle icon checked before ivClose.
     */
    @NonNull
    public final AppCompatImageView angleTopIcon;
    /**
     * Holds the list found under ID rcyBottom. The constructor assigns the same instance to
     * colorRecycler, so an adapter, layout manager or listener set through either field applies to
     * both.
     */
    @NonNull
    public final RecyclerView bottomRecycler;
    /** bottomRecycler under the name the text panel uses. */
    @NonNull
    public final RecyclerView colorRecycler;
    /**
     * Holds the view found under ID ivClose.
     */
    @NonNull
    public final AppCompatImageView closeIcon;
    /**
     * Holds the view found under ID ivColor. It is a different view from editColorIcon and
     * colorNoneIcon, which come from their own IDs.
     */
    @NonNull
    public final AppCompatImageView colorIcon;
    /**
     * Holds the view found under ID ivColorNone.
     */
    @NonNull
    public final AppCompatImageView colorNoneIcon;
    /**
     * Holds the container found under ID cnViewColor.
     */
    @NonNull
    public final ConstraintLayout colorContainer;
    /**
     * Holds the view found under ID ivEditColor. Together with the next two fields, it forms a set
     * of three edit icons with separate IDs, one each for the plain, shadow and stroke color.
     */
    @NonNull
    public final AppCompatImageView editColorIcon;
    /**
     * Holds the view found under ID ivEditShadowColor.
     */
    @NonNull
    public final AppCompatImageView editShadowColorIcon;
    /**
     * Holds the view found under ID ivEditStrokeColor.
     */
    @NonNull
    public final AppCompatImageView editStrokeColorIcon;
    /**
     * Holds the container found under ID cnViewFont. The list inside it, rcyFont, is looked up
     * much later in inflate because lookups follow the alphabetical order of the IDs.
     */
    @NonNull
    public final ConstraintLayout fontContainer;
    /**
     * Holds the list found under ID rcyFont. It is a separate instance from bottomRecycler, unlike
     * colorRecycler, which shares bottomRecycler's instance.
     */
    @NonNull
    public final RecyclerView fontRecycler;
    /**
     * Holds the view found under ID seekBarOpacity. Both the seekBar and progressBar prefixes in
     * the layout end up as fields named with a SeekBar suffix here.
     */
    @NonNull
    public final SeekBar opacitySeekBar;
    /**
     * Holds the container found under ID cnViewOpacity.
     */
    @NonNull
    public final ConstraintLayout opacityContainer;
    /**
     * Holds the view found under ID progressBarRotation. The labels tvNumberRotationStart and
     * tvNumberRotationEnd must also exist in the layout, but they get no field.
     */
    @NonNull
    public final SeekBar rotationSeekBar;
    /**
     * Holds the container found under ID cnViewRotation.
     */
    @NonNull
    public final ConstraintLayout rotationContainer;
    /**
     * Holds the view found under ID ivSave.
     */
    @NonNull
    public final AppCompatImageView saveIcon;
    /**
     * Holds the view found under ID seekBarShadowBlur. The text views numberBlurText and
     * shadowBlurText come from the separate IDs tvNumberBlur and tvShadowBlur.
     */
    @NonNull
    public final SeekBar shadowBlurSeekBar;
    /**
     * Holds the view found under ID ivShadowColor. It is a different view from
     * editShadowColorIcon.
     */
    @NonNull
    public final AppCompatImageView shadowColorIcon;
    /**
     * Holds the view found under ID ivShadowNone.
     */
    @NonNull
    public final AppCompatImageView shadowNoneIcon;
    /**
     * Holds the view found under ID seekBarShadowOpacity.
     */
    @NonNull
    public final SeekBar shadowOpacitySeekBar;
    /**
     * Holds the container found under ID cnViewShadow. Its sub-containers for angle, blur, color
     * and opacity are separate fields with their own IDs.
     */
    @NonNull
    public final ConstraintLayout shadowContainer;
    /**
     * Holds the container found under ID cnViewShadowBlur.
     */
    @NonNull
    public final ConstraintLayout shadowBlurContainer;
    /**
     * Holds the container found under ID cnViewShadowColor.
     */
    @NonNull
    public final ConstraintLayout shadowColorContainer;
    /**
     * Holds the container found under ID cnViewShadowOpacity.
     */
    @NonNull
    public final ConstraintLayout shadowOpacityContainer;
    /**
     * Holds the view found under ID progressBarSize. inflate casts it to SeekBar even though the
     * ID uses the progressBar prefix.
     */
    @NonNull
    public final SeekBar sizeSeekBar;
    /**
     * Holds the container found under ID cnViewSize.
     */
    @NonNull
    public final ConstraintLayout sizeContainer;
    /**
     * Holds the view found under ID progressBarSpacing. The labels tvNumberSpacingStart and
     * tvNumberSpacingEnd must also exist in the layout, but they get no field.
     */
    @NonNull
    public final SeekBar spacingSeekBar;
    /**
     * Holds the container found under ID cnViewSpacing. It is a different view from viewSpacing,
     * which comes from the ID viewSpacing.
     */
    @NonNull
    public final ConstraintLayout spacingContainer;
    /**
     * Holds the view found under ID ivStrokeColor. It is a different view from
     * editStrokeColorIcon.
     */
    @NonNull
    public final AppCompatImageView strokeColorIcon;
    /**
     * Holds the view found under ID ivStrokeNone.
     */
    @NonNull
    public final AppCompatImageView strokeNoneIcon;
    /**
     * Holds the view found under ID seekBarStrokeWidth.
     */
    @NonNull
    public final SeekBar strokeWidthSeekBar;
    /**
     * Holds the container found under ID cnViewStroke. It is a different view from the
     * LinearLayout with ID viewStroke, which inflate requires but does not keep.
     */
    @NonNull
    public final ConstraintLayout strokeContainer;
    /**
     * Holds the container found under ID cnViewStrokeColor.
     */
    @NonNull
    public final ConstraintLayout strokeColorContainer;
    /**
     * Holds the container found under ID cnViewStrokeWidth.
     */
    @NonNull
    public final ConstraintLayout strokeWidthContainer;
    /**
     * Holds the view found under ID ivStyleBold.
     */
    @NonNull
    public final AppCompatImageView styleBoldIcon;
    /**
     * Holds the view found under ID ivStyleItalic.
     */
    @NonNull
    public final AppCompatImageView styleItalicIcon;
    /**
     * Holds the view found under ID ivStyleUnderline. The constructor stores this same object in
     * ivUnderline too, so state such as selection or listeners set through one name is visible
     * through the other.
     */
    @NonNull
    public final AppCompatImageView styleUnderlineIcon;
    /** styleUnderlineIcon under the name UnderlineToggle uses. */
    @NonNull
    public final AppCompatImageView ivUnderline;
    /**
     * Holds the container found under ID cnViewStyle, the last container that inflate looks up
     * before the image views.
     */
    @NonNull
    public final ConstraintLayout styleContainer;
    /**
     * Holds the text view found under ID tvShadowAngle. The container that shares its shadow-angle
     * name is a LinearLayout, unlike the other containers.
     */
    @NonNull
    public final TextView shadowAngleText;
    /**
     * Holds the text view found under ID tvNumberBlur. The tvNumber prefix of the layout ID
     * becomes a number prefix and a Text suffix in this field name.
     */
    @NonNull
    public final TextView numberBlurText;
    /**
     * Holds the text view found under ID tvNumberOpacity.
     */
    @NonNull
    public final TextView numberOpacityText;
    /**
     * Holds the text view found under ID tvNumberShadowOpacity.
     */
    @NonNull
    public final TextView numberShadowOpacityText;
    /**
     * Holds the text view found under ID tvNumberSize.
     */
    @NonNull
    public final TextView numberSizeText;
    /**
     * Holds the text view found under ID tvNumberStrokeWidth.
     */
    @NonNull
    public final TextView numberStrokeWidthText;
    /**
     * Holds the text view found under ID tvShadowBlur. It is a different view from numberBlurText.
     */
    @NonNull
    public final TextView shadowBlurText;
    /**
     * Holds the text view found under ID tvShadowColor.
     */
    @NonNull
    public final TextView shadowColorText;
    /**
     * Holds the text view found under ID tvShadowOpacity. It is a different view from
     * numberShadowOpacityText.
     */
    @NonNull
    public final TextView shadowOpacityText;
    /**
     * Holds the text view found under ID tvStrokeColor.
     */
    @NonNull
    public final TextView strokeColorText;
    /**
     * Holds the text view found under ID tvStrokeWidth. It is a different view from
     * numberStrokeWidthText.
     */
    @NonNull
    public final TextView strokeWidthText;
    /**
     * Holds the root of the inflated layout, and getRoot returns it. inflate casts the root to
     * ConstraintLayout, so the layout's top element must be a ConstraintLayout or a subclass of
     * one.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds the view found under ID viewAlign. inflate stores it as a plain View without a cast,
     * so any view class under that ID is accepted, and only its absence makes inflate fail.
     */
    @NonNull
    public final View viewAlign;
    /**
     * Holds the container found under ID cnViewAlign. It is a different view from the viewAlign
     * field just above.
     */
    @NonNull
    public final ConstraintLayout viewAlignContainer;
    /**
     * Holds the view found under the layout ID viewBGStroke. The field spells it with a lower-case
     * g, so searching the layout for this field's exact name finds nothing.
     */
    @NonNull
    public final View viewBgStroke;
    /**
     * Holds the view found under ID viewFont, stored as a plain View. It is a different view from
     * fontContainer.
     */
    @NonNull
    public final View viewFont;
    /**
     * Holds the view found under ID cnViewShadowAngle. It is the only container typed and cast as
     * a LinearLayout, so code that treats every container as a ConstraintLayout must not include
     * this one.
     */
    @NonNull
    public final LinearLayout shadowAngleContainer;
    /**
     * Holds the view found under ID viewShadowAngle, stored as a plain View.
     */
    @NonNull
    public final View viewShadowAngle;
    /**
     * Holds the view found under ID viewSpacing, stored as a plain View.
     */
    @NonNull
    public final View viewSpacing;
    /**
     * Holds the view found under ID viewTop. It is the last view inflate looks up before it builds
     * the binding.
     */
    @NonNull
    public final View viewTop;

    public TextReskinMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cnViewAlign,
                                 @NonNull ConstraintLayout cnViewArc, @NonNull ConstraintLayout cnViewColor,
                                 @NonNull ConstraintLayout cnViewFont, @NonNull ConstraintLayout cnViewOpacity,
                                 @NonNull ConstraintLayout cnViewRotation, @NonNull ConstraintLayout cnViewShadow,
                                 @NonNull LinearLayout cnViewShadowAngle, @NonNull ConstraintLayout cnViewShadowBlur,
                                 @NonNull ConstraintLayout cnViewShadowColor,
                                 @NonNull ConstraintLayout cnViewShadowOpacity,
                                 @NonNull ConstraintLayout cnViewSize, @NonNull ConstraintLayout cnViewSpacing,
                                 @NonNull ConstraintLayout cnViewStroke, @NonNull ConstraintLayout cnViewStrokeColor,
                                 @NonNull ConstraintLayout cnViewStrokeWidth, @NonNull ConstraintLayout cnViewStyle,
                                 @NonNull AppCompatImageView ivAlignCenter, @NonNull AppCompatImageView ivAlignLeft,
                                 @NonNull AppCompatImageView ivAlignRight, @NonNull AppCompatImageView ivAngleBottom,
                                 @NonNull AppCompatImageView ivAngleLeft, @NonNull AppCompatImageView ivAngleRight,
                                 @NonNull AppCompatImageView ivAngleTop, @NonNull AppCompatImageView ivClose,
                                 @NonNull AppCompatImageView ivColor, @NonNull AppCompatImageView ivColorNone,
                                 @NonNull AppCompatImageView ivEditColor,
                                 @NonNull AppCompatImageView ivEditShadowColor,
                                 @NonNull AppCompatImageView ivEditStrokeColor, @NonNull AppCompatImageView ivSave,
                                 @NonNull AppCompatImageView ivShadowColor, @NonNull AppCompatImageView ivShadowNone,
                                 @NonNull AppCompatImageView ivStrokeColor, @NonNull AppCompatImageView ivStrokeNone,
                                 @NonNull AppCompatImageView ivStyleBold, @NonNull AppCompatImageView ivStyleItalic,
                                 @NonNull AppCompatImageView ivStyleUnderline, @NonNull SeekBar progressBarArc,
                                 @NonNull SeekBar progressBarRotation, @NonNull SeekBar progressBarSize,
                                 @NonNull SeekBar progressBarSpacing, @NonNull RecyclerView rcyBottom,
                                 @NonNull RecyclerView rcyFont, @NonNull SeekBar seekBarOpacity,
                                 @NonNull SeekBar seekBarShadowBlur, @NonNull SeekBar seekBarShadowOpacity,
                                 @NonNull SeekBar seekBarStrokeWidth, @NonNull TextView tvNumberBlur,
                                 @NonNull TextView tvNumberOpacity, @NonNull TextView tvNumberShadowOpacity,
                                 @NonNull TextView tvNumberSize, @NonNull TextView tvNumberStrokeWidth,
                                 @NonNull TextView tvShadowAngle, @NonNull TextView tvShadowBlur,
                                 @NonNull TextView tvShadowColor, @NonNull TextView tvShadowOpacity,
                                 @NonNull TextView tvStrokeColor, @NonNull TextView tvStrokeWidth,
                                 @NonNull View viewAlign, @NonNull View viewBgStroke, @NonNull View viewFont,
                                 @NonNull View viewShadowAngle, @NonNull View viewSpacing,
                                 @NonNull View viewTop) {
        // The root passed in is the inflated layout itself, and getRoot returns this field as a
        // View.
        this.rootLayout = rootView;
        // The container cnViewAlign is stored as viewAlignContainer. The field viewAlign, assigned
        // further down, holds a different view that has its own ID.
        this.viewAlignContainer = cnViewAlign;
        this.arcContainer = cnViewArc;
        this.colorContainer = cnViewColor;
        this.fontContainer = cnViewFont;
        this.opacityContainer = cnViewOpacity;
        this.rotationContainer = cnViewRotation;
        this.shadowContainer = cnViewShadow;
        // This is the one container parameter typed as LinearLayout; every other container arrives
        // as a ConstraintLayout.
        this.shadowAngleContainer = cnViewShadowAngle;
        this.shadowBlurContainer = cnViewShadowBlur;
        this.shadowColorContainer = cnViewShadowColor;
        this.shadowOpacityContainer = cnViewShadowOpacity;
        this.sizeContainer = cnViewSize;
        this.spacingContainer = cnViewSpacing;
        this.strokeContainer = cnViewStroke;
        this.strokeColorContainer = cnViewStrokeColor;
        this.strokeWidthContainer = cnViewStrokeWidth;
        this.styleContainer = cnViewStyle;
        // From here the ivX image views are stored as xIcon fields, with the first letter of X
        // lowered, for example ivAlignCenter becomes alignCenterIcon.
        this.alignCenterIcon = ivAlignCenter;
        this.alignLeftIcon = ivAlignLeft;
        this.alignRightIcon = ivAlignRight;
        this.angleBottomIcon = ivAngleBottom;
        this.angleLeftIcon = ivAngleLeft;
        this.angleRightIcon = ivAngleRight;
        this.angleTopIcon = ivAngleTop;
        this.closeIcon = ivClose;
        this.colorIcon = ivColor;
        this.colorNoneIcon = ivColorNone;
        this.editColorIcon = ivEditColor;
        this.editShadowColorIcon = ivEditShadowColor;
        this.editStrokeColorIcon = ivEditStrokeColor;
        this.saveIcon = ivSave;
        this.shadowColorIcon = ivShadowColor;
        this.shadowNoneIcon = ivShadowNone;
        this.strokeColorIcon = ivStrokeColor;
        this.strokeNoneIcon = ivStrokeNone;
        this.styleBoldIcon = ivStyleBold;
        this.styleItalicIcon = ivStyleItalic;
        this.styleUnderlineIcon = ivStyleUnderline;
        // The same object is also assigned to styleUnderlineIcon just above, so the two fields
        // alias one view rather than holding two copies.
        this.ivUnderline = ivStyleUnderline;
        // The layout IDs starting with progressBar become fields ending in SeekBar, just like the
        // IDs starting with seekBar further down, so both layout naming schemes end up with one
        // field naming scheme.
        this.arcSeekBar = progressBarArc;
        this.rotationSeekBar = progressBarRotation;
        this.sizeSeekBar = progressBarSize;
        this.spacingSeekBar = progressBarSpacing;
        this.bottomRecycler = rcyBottom;
        // rcyBottom was already stored in bottomRecycler on the line above. Both fields now
        // reference one RecyclerView, and setting an adapter through colorRecycler replaces the
        // adapter seen through bottomRecycler.
        this.colorRecycler = rcyBottom;
        this.fontRecycler = rcyFont;
        this.opacitySeekBar = seekBarOpacity;
        this.shadowBlurSeekBar = seekBarShadowBlur;
        this.shadowOpacitySeekBar = seekBarShadowOpacity;
        this.strokeWidthSeekBar = seekBarStrokeWidth;
        // The tvNumberX text views are stored as numberXText fields, for example tvNumberBlur
        // becomes numberBlurText.
        this.numberBlurText = tvNumberBlur;
        this.numberOpacityText = tvNumberOpacity;
        this.numberShadowOpacityText = tvNumberShadowOpacity;
        this.numberSizeText = tvNumberSize;
        this.numberStrokeWidthText = tvNumberStrokeWidth;
        // The remaining tvX text views are stored as xText fields, for example tvShadowAngle
        // becomes shadowAngleText.
        this.shadowAngleText = tvShadowAngle;
        this.shadowBlurText = tvShadowBlur;
        this.shadowColorText = tvShadowColor;
        this.shadowOpacityText = tvShadowOpacity;
        this.strokeColorText = tvStrokeColor;
        this.strokeWidthText = tvStrokeWidth;
        // The plain View fields keep their layout names unchanged, except viewBGStroke, which
        // inflate passes in under the parameter name viewBgStroke.
        this.viewAlign = viewAlign;
        this.viewBgStroke = viewBgStroke;
        this.viewFont = viewFont;
        this.viewShadowAngle = viewShadowAngle;
        this.viewSpacing = viewSpacing;
        this.viewTop = viewTop;
    }

    /**
     * Either returns a fully filled binding or throws; it never returns null and never returns a
     * binding with a missing view. The returned root has no parent, so the caller must add getRoot
     * to its own hierarchy, or hand it to a component that does, before it is shown.
     */
    @NonNull
    public static TextReskinMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent returns the layout's own root view and leaves it
        // unattached. Without a parent, LayoutInflater does not build LayoutParams from the root's
        // layout_ attributes, so whoever later adds the root to a container decides its params.
        // The attachToRoot value of false has no effect when the parent is null.
        View view = inflater.inflate(com.v1.hdcamera.zoomcamera.procam.R.layout.fragment_menu_text_reskin_2, null, false);
        // i always holds the ID of the lookup about to run, and it is set before each check. If
        // that check fails, control falls out of every nested block to the throw at the end, with
        // i still naming the view that failed. For example, if cnToolBottom is found but
        // cnViewAlign is not, i was last set to cnViewAlign, and the exception message carries
        // that ID's resource name.
        int i = com.v1.hdcamera.zoomcamera.procam.R.id.cnToolBottom;
        // cnToolBottom must exist but is not stored: the binding has no field and the constructor
        // has no parameter for it. Removing it from the layout therefore makes inflate throw, even
        // though the binding exposes nothing for it.
        if (((ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnToolBottom, view)) != null) {
            i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewAlign;
            // The cast runs before the null check. A null result passes the cast and is caught by
            // the if, but a view of another class under this ID throws ClassCastException here
            // instead of reaching the NullPointerException at the end.
            ConstraintLayout cnViewAlign = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewAlign, view);
            if (cnViewAlign != null) {
                // Lookups run in alphabetical order of their IDs, and only the first missing one
                // is reported. For example, if both cnViewArc and ivClose are absent, the check
                // for cnViewArc fails first and the message names cnViewArc; ivClose is never
                // looked up in that call, so a second run is needed to find it.
                i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewArc;
                ConstraintLayout cnViewArc = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewArc, view);
                if (cnViewArc != null) {
                    // The view found here becomes colorContainer in the binding.
                    i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewColor;
                    ConstraintLayout cnViewColor = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewColor, view);
                    if (cnViewColor != null) {
                        // The view found here becomes fontContainer; the font list rcyFont is
                        // looked up much later, after the image views and the progressBar-prefixed
                        // seek bars.
                        i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewFont;
                        ConstraintLayout cnViewFont = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewFont, view);
                        if (cnViewFont != null) {
                            // The view found here becomes opacityContainer, while its seek bar
                            // seekBarOpacity is looked up later with the other seekBar-prefixed
                            // IDs.
                            i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewOpacity;
                            ConstraintLayout cnViewOpacity = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewOpacity, view);
                            if (cnViewOpacity != null) {
                                // The view found here becomes rotationContainer.
                                i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewRotation;
                                ConstraintLayout cnViewRotation = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewRotation, view);
                                if (cnViewRotation != null) {
                                    // The view found here becomes shadowContainer; the shadow
                                    // sub-containers follow it in alphabetical order: angle, blur,
                                    // color, opacity.
                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadow;
                                    ConstraintLayout cnViewShadow = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadow, view);
                                    if (cnViewShadow != null) {
                                        // This lookup casts to LinearLayout rather than
                                        // ConstraintLayout, so the layout must keep a LinearLayout
                                        // or a subclass under cnViewShadowAngle. Changing it to a
                                        // ConstraintLayout would make this line throw
                                        // ClassCastException, because ConstraintLayout does not
                                        // extend LinearLayout.
                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadowAngle;
                                        LinearLayout cnViewShadowAngle = (LinearLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadowAngle, view);
                                        if (cnViewShadowAngle != null) {
                                            // The view found here becomes shadowBlurContainer.
                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadowBlur;
                                            ConstraintLayout cnViewShadowBlur = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadowBlur, view);
                                            if (cnViewShadowBlur != null) {
                                                // The view found here becomes shadowColorContainer.
                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadowColor;
                                                ConstraintLayout cnViewShadowColor = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadowColor, view);
                                                if (cnViewShadowColor != null) {
                                                    // The view found here becomes
                                                    // shadowOpacityContainer, the last of the shadow
                                                    // sub-containers.
                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadowOpacity;
                                                    ConstraintLayout cnViewShadowOpacity = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewShadowOpacity, view);
                                                    if (cnViewShadowOpacity != null) {
                                                        // The view found here becomes sizeContainer.
                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewSize;
                                                        ConstraintLayout cnViewSize = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewSize, view);
                                                        if (cnViewSize != null) {
                                                            // The view found here becomes spacingContainer; the
                                                            // separate plain view with ID viewSpacing is checked
                                                            // near the end.
                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewSpacing;
                                                            ConstraintLayout cnViewSpacing = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewSpacing, view);
                                                            if (cnViewSpacing != null) {
                                                                // The view found here becomes strokeContainer,
                                                                // followed by its color and width sub-containers.
                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewStroke;
                                                                ConstraintLayout cnViewStroke = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewStroke, view);
                                                                if (cnViewStroke != null) {
                                                                    // The view found here becomes strokeColorContainer.
                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewStrokeColor;
                                                                    ConstraintLayout cnViewStrokeColor = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewStrokeColor, view);
                                                                    if (cnViewStrokeColor != null) {
                                                                        // The view found here becomes strokeWidthContainer.
                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewStrokeWidth;
                                                                        ConstraintLayout cnViewStrokeWidth = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewStrokeWidth, view);
                                                                        if (cnViewStrokeWidth != null) {
                                                                            // The view found here becomes styleContainer, the
                                                                            // last container before the image views; the
                                                                            // containers looked up so far are all
                                                                            // ConstraintLayouts except cnViewShadowAngle.
                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.cnViewStyle;
                                                                            ConstraintLayout cnViewStyle = (ConstraintLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.cnViewStyle, view);
                                                                            if (cnViewStyle != null) {
                                                                                // The ivX image views start here, and each one is
                                                                                // cast to AppCompatImageView. A view under one of
                                                                                // these IDs that is not an AppCompatImageView fails
                                                                                // the cast with a ClassCastException rather than
                                                                                // being reported as missing.
                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.ivAlignCenter;
                                                                                AppCompatImageView ivAlignCenter = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivAlignCenter, view);
                                                                                if (ivAlignCenter != null) {
                                                                                    // The view found here becomes alignLeftIcon.
                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.ivAlignLeft;
                                                                                    AppCompatImageView ivAlignLeft = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivAlignLeft, view);
                                                                                    if (ivAlignLeft != null) {
                                                                                        // The view found here becomes alignRightIcon.
                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.ivAlignRight;
                                                                                        AppCompatImageView ivAlignRight = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivAlignRight, view);
                                                                                        if (ivAlignRight != null) {
                                                                                            // The four angle icons follow in alphabetical order:
                                                                                            // bottom, left, right, top. Each becomes an
                                                                                            // angleXIcon field.
                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.ivAngleBottom;
                                                                                            AppCompatImageView ivAngleBottom = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivAngleBottom, view);
                                                                                            if (ivAngleBottom != null) {
                                                                                                // The view found here becomes angleLeftIcon.
                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.ivAngleLeft;
                                                                                                AppCompatImageView ivAngleLeft = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivAngleLeft, view);
                                                                                                if (ivAngleLeft != null) {
                                                                                                    // The view found here becomes angleRightIcon.
                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.ivAngleRight;
                                                                                                    AppCompatImageView ivAngleRight = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivAngleRight, view);
                                                                                                    if (ivAngleRight != null) {
                                                                                                        // The view found here becomes angleTopIcon.
                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.ivAngleTop;
                                                                                                        AppCompatImageView ivAngleTop = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivAngleTop, view);
                                                                                                        if (ivAngleTop != null) {
                                                                                                            // The view found here becomes closeIcon.
                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.ivClose;
                                                                                                            AppCompatImageView ivClose = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivClose, view);
                                                                                                            if (ivClose != null) {
                                                                                                                // The view found here becomes colorIcon, followed by
                                                                                                                // ivColorNone and ivEditColor under their own
                                                                                                                // fields.
                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.ivColor;
                                                                                                                AppCompatImageView ivColor = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivColor, view);
                                                                                                                if (ivColor != null) {
                                                                                                                    // The view found here becomes colorNoneIcon.
                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.ivColorNone;
                                                                                                                    AppCompatImageView ivColorNone = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivColorNone, view);
                                                                                                                    if (ivColorNone != null) {
                                                                                                                        // The view found here becomes editColorIcon.
                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.ivEditColor;
                                                                                                                        AppCompatImageView ivEditColor = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivEditColor, view);
                                                                                                                        if (ivEditColor != null) {
                                                                                                                            // The view found here becomes editShadowColorIcon,
                                                                                                                            // followed by its stroke counterpart.
                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.ivEditShadowColor;
                                                                                                                            AppCompatImageView ivEditShadowColor = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivEditShadowColor, view);
                                                                                                                            if (ivEditShadowColor != null) {
                                                                                                                                // The view found here becomes editStrokeColorIcon.
                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.ivEditStrokeColor;
                                                                                                                                AppCompatImageView ivEditStrokeColor = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivEditStrokeColor, view);
                                                                                                                                if (ivEditStrokeColor != null) {
                                                                                                                                    // The view found here becomes saveIcon.
                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.ivSave;
                                                                                                                                    AppCompatImageView ivSave = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivSave, view);
                                                                                                                                    if (ivSave != null) {
                                                                                                                                        // The shadow pair comes next, ivShadowColor then
                                                                                                                                        // ivShadowNone, and then the stroke pair in the same
                                                                                                                                        // order.
                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.ivShadowColor;
                                                                                                                                        AppCompatImageView ivShadowColor = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivShadowColor, view);
                                                                                                                                        if (ivShadowColor != null) {
                                                                                                                                            // The view found here becomes shadowNoneIcon.
                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.ivShadowNone;
                                                                                                                                            AppCompatImageView ivShadowNone = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivShadowNone, view);
                                                                                                                                            if (ivShadowNone != null) {
                                                                                                                                                // The view found here becomes strokeColorIcon.
                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.ivStrokeColor;
                                                                                                                                                AppCompatImageView ivStrokeColor = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivStrokeColor, view);
                                                                                                                                                if (ivStrokeColor != null) {
                                                                                                                                                    // The view found here becomes strokeNoneIcon.
                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.ivStrokeNone;
                                                                                                                                                    AppCompatImageView ivStrokeNone = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivStrokeNone, view);
                                                                                                                                                    if (ivStrokeNone != null) {
                                                                                                                                                        // The three style icons follow: bold, italic,
                                                                                                                                                        // underline.
                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.ivStyleBold;
                                                                                                                                                        AppCompatImageView ivStyleBold = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivStyleBold, view);
                                                                                                                                                        if (ivStyleBold != null) {
                                                                                                                                                            // The view found here becomes styleItalicIcon.
                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.ivStyleItalic;
                                                                                                                                                            AppCompatImageView ivStyleItalic = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivStyleItalic, view);
                                                                                                                                                            if (ivStyleItalic != null) {
                                                                                                                                                                // ivStyleUnderline is looked up and passed to the
                                                                                                                                                                // constructor once, but the constructor stores it
                                                                                                                                                                // twice, as styleUnderlineIcon and as ivUnderline.
                                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.ivStyleUnderline;
                                                                                                                                                                AppCompatImageView ivStyleUnderline = (AppCompatImageView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.ivStyleUnderline, view);
                                                                                                                                                                if (ivStyleUnderline != null) {
                                                                                                                                                                    // The progressBar-prefixed IDs are cast to SeekBar,
                                                                                                                                                                    // so the layout must declare SeekBars under them; a
                                                                                                                                                                    // ProgressBar that is not a SeekBar would throw
                                                                                                                                                                    // ClassCastException. This one becomes arcSeekBar.
                                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.progressBarArc;
                                                                                                                                                                    SeekBar progressBarArc = (SeekBar) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.progressBarArc, view);
                                                                                                                                                                    if (progressBarArc != null) {
                                                                                                                                                                        // The view found here becomes rotationSeekBar.
                                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.progressBarRotation;
                                                                                                                                                                        SeekBar progressBarRotation = (SeekBar) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.progressBarRotation, view);
                                                                                                                                                                        if (progressBarRotation != null) {
                                                                                                                                                                            // The view found here becomes sizeSeekBar.
                                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.progressBarSize;
                                                                                                                                                                            SeekBar progressBarSize = (SeekBar) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.progressBarSize, view);
                                                                                                                                                                            if (progressBarSize != null) {
                                                                                                                                                                                // The view found here becomes spacingSeekBar.
                                                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.progressBarSpacing;
                                                                                                                                                                                SeekBar progressBarSpacing = (SeekBar) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.progressBarSpacing, view);
                                                                                                                                                                                if (progressBarSpacing != null) {
                                                                                                                                                                                    // The list found here is passed once but stored in
                                                                                                                                                                                    // both bottomRecycler and colorRecycler.
                                                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.rcyBottom;
                                                                                                                                                                                    RecyclerView rcyBottom = (RecyclerView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.rcyBottom, view);
                                                                                                                                                                                    if (rcyBottom != null) {
                                                                                                                                                                                        // The list found here becomes fontRecycler, a
                                                                                                                                                                                        // separate instance from the one above.
                                                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.rcyFont;
                                                                                                                                                                                        RecyclerView rcyFont = (RecyclerView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.rcyFont, view);
                                                                                                                                                                                        if (rcyFont != null) {
                                                                                                                                                                                            // The seekBar-prefixed IDs follow the lists in
                                                                                                                                                                                            // alphabetical order; this one becomes
                                                                                                                                                                                            // opacitySeekBar.
                                                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.seekBarOpacity;
                                                                                                                                                                                            SeekBar seekBarOpacity = (SeekBar) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.seekBarOpacity, view);
                                                                                                                                                                                            if (seekBarOpacity != null) {
                                                                                                                                                                                                // The view found here becomes shadowBlurSeekBar.
                                                                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.seekBarShadowBlur;
                                                                                                                                                                                                SeekBar seekBarShadowBlur = (SeekBar) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.seekBarShadowBlur, view);
                                                                                                                                                                                                if (seekBarShadowBlur != null) {
                                                                                                                                                                                                    // The view found here becomes shadowOpacitySeekBar.
                                                                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.seekBarShadowOpacity;
                                                                                                                                                                                                    SeekBar seekBarShadowOpacity = (SeekBar) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.seekBarShadowOpacity, view);
                                                                                                                                                                                                    if (seekBarShadowOpacity != null) {
                                                                                                                                                                                                        // The view found here becomes strokeWidthSeekBar.
                                                                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.seekBarStrokeWidth;
                                                                                                                                                                                                        SeekBar seekBarStrokeWidth = (SeekBar) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.seekBarStrokeWidth, view);
                                                                                                                                                                                                        if (seekBarStrokeWidth != null) {
                                                                                                                                                                                                            // tvNumberArcEnd and tvNumberArcStart are presence
                                                                                                                                                                                                            // checks only: each result is cast and tested but
                                                                                                                                                                                                            // not kept. These views must exist in the layout,
                                                                                                                                                                                                            // yet the binding gives no field for them.
                                                                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberArcEnd;
                                                                                                                                                                                                            if (((TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberArcEnd, view)) != null) {
                                                                                                                                                                                                                // End sorts before Start alphabetically, which is
                                                                                                                                                                                                                // why the end label is checked first.
                                                                                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberArcStart;
                                                                                                                                                                                                                if (((TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberArcStart, view)) != null) {
                                                                                                                                                                                                                    // The view found here becomes numberBlurText.
                                                                                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberBlur;
                                                                                                                                                                                                                    TextView tvNumberBlur = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberBlur, view);
                                                                                                                                                                                                                    if (tvNumberBlur != null) {
                                                                                                                                                                                                                        // The view found here becomes numberOpacityText.
                                                                                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberOpacity;
                                                                                                                                                                                                                        TextView tvNumberOpacity = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberOpacity, view);
                                                                                                                                                                                                                        if (tvNumberOpacity != null) {
                                                                                                                                                                                                                            // The rotation labels are presence checks only, like
                                                                                                                                                                                                                            // the arc labels: missing either one makes inflate
                                                                                                                                                                                                                            // throw, but neither is stored.
                                                                                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberRotationEnd;
                                                                                                                                                                                                                            if (((TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberRotationEnd, view)) != null) {
                                                                                                                                                                                                                                // This is the second rotation label, required but
                                                                                                                                                                                                                                // not stored.
                                                                                                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberRotationStart;
                                                                                                                                                                                                                                if (((TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberRotationStart, view)) != null) {
                                                                                                                                                                                                                                    // The view found here becomes
                                                                                                                                                                                                                                    // numberShadowOpacityText.
                                                                                                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberShadowOpacity;
                                                                                                                                                                                                                                    TextView tvNumberShadowOpacity = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberShadowOpacity, view);
                                                                                                                                                                                                                                    if (tvNumberShadowOpacity != null) {
                                                                                                                                                                                                                                        // The view found here becomes numberSizeText.
                                                                                                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberSize;
                                                                                                                                                                                                                                        TextView tvNumberSize = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberSize, view);
                                                                                                                                                                                                                                        if (tvNumberSize != null) {
                                                                                                                                                                                                                                            // The spacing labels are presence checks only:
                                                                                                                                                                                                                                            // missing either one makes inflate throw, but
                                                                                                                                                                                                                                            // neither is stored.
                                                                                                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberSpacingEnd;
                                                                                                                                                                                                                                            if (((TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberSpacingEnd, view)) != null) {
                                                                                                                                                                                                                                                // This is the second spacing label, required but not
                                                                                                                                                                                                                                                // stored.
                                                                                                                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberSpacingStart;
                                                                                                                                                                                                                                                if (((TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberSpacingStart, view)) != null) {
                                                                                                                                                                                                                                                    // The view found here becomes numberStrokeWidthText.
                                                                                                                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberStrokeWidth;
                                                                                                                                                                                                                                                    TextView tvNumberStrokeWidth = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvNumberStrokeWidth, view);
                                                                                                                                                                                                                                                    if (tvNumberStrokeWidth != null) {
                                                                                                                                                                                                                                                        // The remaining tvX text views become xText fields;
                                                                                                                                                                                                                                                        // this one becomes shadowAngleText.
                                                                                                                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.tvShadowAngle;
                                                                                                                                                                                                                                                        TextView tvShadowAngle = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvShadowAngle, view);
                                                                                                                                                                                                                                                        if (tvShadowAngle != null) {
                                                                                                                                                                                                                                                            // The view found here becomes shadowBlurText.
                                                                                                                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.tvShadowBlur;
                                                                                                                                                                                                                                                            TextView tvShadowBlur = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvShadowBlur, view);
                                                                                                                                                                                                                                                            if (tvShadowBlur != null) {
                                                                                                                                                                                                                                                                // The view found here becomes shadowColorText.
                                                                                                                                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.tvShadowColor;
                                                                                                                                                                                                                                                                TextView tvShadowColor = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvShadowColor, view);
                                                                                                                                                                                                                                                                if (tvShadowColor != null) {
                                                                                                                                                                                                                                                                    // The view found here becomes shadowOpacityText.
                                                                                                                                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.tvShadowOpacity;
                                                                                                                                                                                                                                                                    TextView tvShadowOpacity = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvShadowOpacity, view);
                                                                                                                                                                                                                                                                    if (tvShadowOpacity != null) {
                                                                                                                                                                                                                                                                        // The view found here becomes strokeColorText.
                                                                                                                                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.tvStrokeColor;
                                                                                                                                                                                                                                                                        TextView tvStrokeColor = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvStrokeColor, view);
                                                                                                                                                                                                                                                                        if (tvStrokeColor != null) {
                                                                                                                                                                                                                                                                            // The view found here becomes strokeWidthText, the
                                                                                                                                                                                                                                                                            // last text view before the plain views.
                                                                                                                                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.tvStrokeWidth;
                                                                                                                                                                                                                                                                            TextView tvStrokeWidth = (TextView) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.tvStrokeWidth, view);
                                                                                                                                                                                                                                                                            if (tvStrokeWidth != null) {
                                                                                                                                                                                                                                                                                // The plain views are not cast, so any view class
                                                                                                                                                                                                                                                                                // under these IDs is accepted; only a null result
                                                                                                                                                                                                                                                                                // stops inflate.
                                                                                                                                                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.viewAlign;
                                                                                                                                                                                                                                                                                View viewAlign = ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.viewAlign, view);
                                                                                                                                                                                                                                                                                if (viewAlign != null) {
                                                                                                                                                                                                                                                                                    // The layout ID is spelled viewBGStroke, and this
                                                                                                                                                                                                                                                                                    // local is passed into the constructor parameter
                                                                                                                                                                                                                                                                                    // viewBgStroke, which fills the field of the same
                                                                                                                                                                                                                                                                                    // lower-case spelling.
                                                                                                                                                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.viewBGStroke;
                                                                                                                                                                                                                                                                                    View viewBGStroke = ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.viewBGStroke, view);
                                                                                                                                                                                                                                                                                    if (viewBGStroke != null) {
                                                                                                                                                                                                                                                                                        // The view found here becomes the field viewFont.
                                                                                                                                                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.viewFont;
                                                                                                                                                                                                                                                                                        View viewFont = ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.viewFont, view);
                                                                                                                                                                                                                                                                                        if (viewFont != null) {
                                                                                                                                                                                                                                                                                            // viewShadow is a presence check only and is cast to
                                                                                                                                                                                                                                                                                            // LinearLayout. It must exist and be a LinearLayout,
                                                                                                                                                                                                                                                                                            // but the binding keeps no reference to it.
                                                                                                                                                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.viewShadow;
                                                                                                                                                                                                                                                                                            if (((LinearLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.viewShadow, view)) != null) {
                                                                                                                                                                                                                                                                                                // The view found here becomes the field
                                                                                                                                                                                                                                                                                                // viewShadowAngle, which is separate from the
                                                                                                                                                                                                                                                                                                // LinearLayout cnViewShadowAngle.
                                                                                                                                                                                                                                                                                                i = com.v1.hdcamera.zoomcamera.procam.R.id.viewShadowAngle;
                                                                                                                                                                                                                                                                                                View viewShadowAngle = ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.viewShadowAngle, view);
                                                                                                                                                                                                                                                                                                if (viewShadowAngle != null) {
                                                                                                                                                                                                                                                                                                    // The view found here becomes the field viewSpacing.
                                                                                                                                                                                                                                                                                                    i = com.v1.hdcamera.zoomcamera.procam.R.id.viewSpacing;
                                                                                                                                                                                                                                                                                                    View viewSpacing = ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.viewSpacing, view);
                                                                                                                                                                                                                                                                                                    if (viewSpacing != null) {
                                                                                                                                                                                                                                                                                                        // viewStroke is a presence check only and is cast to
                                                                                                                                                                                                                                                                                                        // LinearLayout, just like viewShadow.
                                                                                                                                                                                                                                                                                                        i = com.v1.hdcamera.zoomcamera.procam.R.id.viewStroke;
                                                                                                                                                                                                                                                                                                        if (((LinearLayout) ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.viewStroke, view)) != null) {
                                                                                                                                                                                                                                                                                                            // viewTop is the last lookup. Once it is found,
                                                                                                                                                                                                                                                                                                            // every required view has passed its check, and the
                                                                                                                                                                                                                                                                                                            // only remaining step is building the binding.
                                                                                                                                                                                                                                                                                                            i = com.v1.hdcamera.zoomcamera.procam.R.id.viewTop;
                                                                                                                                                                                                                                                                                                            View viewTop = ViewUtils.findChildView(com.v1.hdcamera.zoomcamera.procam.R.id.viewTop, view);
                                                                                                                                                                                                                                                                                                            if (viewTop != null) {
                                                                                                                                                                                                                                                                                                                // The root is cast to ConstraintLayout, so the
                                                                                                                                                                                                                                                                                                                // layout's top element must be one or inflate throws
                                                                                                                                                                                                                                                                                                                // ClassCastException here. The arguments must follow
                                                                                                                                                                                                                                                                                                                // the constructor's parameter order exactly. For
                                                                                                                                                                                                                                                                                                                // example, swapping ivAlignCenter and ivAlignLeft
                                                                                                                                                                                                                                                                                                                // would still compile, because both are
                                                                                                                                                                                                                                                                                                                // AppCompatImageView, but alignCenterIcon would then
                                                                                                                                                                                                                                                                                                                // point at the left icon.
                                                                                                                                                                                                                                                                                                                return new TextReskinMenuBinding((ConstraintLayout) view, cnViewAlign,
                                                                                                                                                                                                                                                                                                                        cnViewArc, cnViewColor, cnViewFont, cnViewOpacity,
                                                                                                                                                                                                                                                                                                                        cnViewRotation, cnViewShadow, cnViewShadowAngle,
                                                                                                                                                                                                                                                                                                                        cnViewShadowBlur, cnViewShadowColor, cnViewShadowOpacity,
                                                                                                                                                                                                                                                                                                                        cnViewSize, cnViewSpacing, cnViewStroke,
                                                                                                                                                                                                                                                                                                                        cnViewStrokeColor, cnViewStrokeWidth, cnViewStyle,
                                                                                                                                                                                                                                                                                                                        ivAlignCenter, ivAlignLeft, ivAlignRight,
                                                                                                                                                                                                                                                                                                                        ivAngleBottom, ivAngleLeft, ivAngleRight,
                                                                                                                                                                                                                                                                                                                        ivAngleTop, ivClose, ivColor,
                                                                                                                                                                                                                                                                                                                        ivColorNone, ivEditColor, ivEditShadowColor,
                                                                                                                                                                                                                                                                                                                        ivEditStrokeColor, ivSave, ivShadowColor,
                                                                                                                                                                                                                                                                                                                        ivShadowNone, ivStrokeColor, ivStrokeNone,
                                                                                                                                                                                                                                                                                                                        ivStyleBold, ivStyleItalic, ivStyleUnderline,
                                                                                                                                                                                                                                                                                                                        progressBarArc, progressBarRotation, progressBarSize,
                                                                                                                                                                                                                                                                                                                        progressBarSpacing, rcyBottom, rcyFont,
                                                                                                                                                                                                                                                                                                                        seekBarOpacity, seekBarShadowBlur, seekBarShadowOpacity,
                                                                                                                                                                                                                                                                                                                        seekBarStrokeWidth, tvNumberBlur, tvNumberOpacity,
                                                                                                                                                                                                                                                                                                                        tvNumberShadowOpacity, tvNumberSize, tvNumberStrokeWidth,
                                                                                                                                                                                                                                                                                                                        tvShadowAngle, tvShadowBlur, tvShadowColor,
                                                                                                                                                                                                                                                                                                                        tvShadowOpacity, tvStrokeColor, tvStrokeWidth,
                                                                                                                                                                                                                                                                                                                        viewAlign, viewBGStroke, viewFont,
                                                                                                                                                                                                                                                                                                                        viewShadowAngle, viewSpacing, viewTop);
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
                        }
                    }
                }
            }
        }
        // This line is reached only when some check above failed, with i holding the ID of that
        // check. getResourceName turns the int into a full name in the package:type/entry form, so
        // a missing cnViewArc yields a message ending in id/cnViewArc. Callers that want to
        // survive a layout without these views must catch NullPointerException, since no other
        // exception type is thrown for a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root that inflate cast to ConstraintLayout, as the ViewBinding contract
     * requires. Every call returns the same object. Callers that need the ConstraintLayout type
     * can read rootLayout instead of casting this result.
     */
    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
