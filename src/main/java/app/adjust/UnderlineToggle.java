/*
 * Handles clicks on the underline icon of the text menu. It toggles a flag on a TextEditFragment,
 * switches the icon between its selected and unselected drawables, and pushes a copied text style
 * to the view model. Both action branches follow the same steps but read different fragment
 * fields, view models and style accessors.
 */
package app.adjust;

import android.view.View;

import com.v1.hdcamera.zoomcamera.procam.R;

import app.ui.binding.TextReskinMenuBinding;

import support.UnitValue;

import style.CanvasState;

import base.BaseFragment;

import functions.Action1;

/**
 * Click handler shared by two fragment types: action 0 casts to TextEditFragment, anything else to
 * TextEditFragment as well.
 */
public final class UnderlineToggle implements Action1 {
    public final int action;
    /**
     * When nonzero, a click only shows the unselected icon and leaves the flag and the style as
     * they are.
     */
    public final int disable;
    /**
     * Held as BaseFragment but cast to TextEditFragment in both branches, so any other fragment
     * type fails with ClassCastException.
     */
    public final BaseFragment fragment;

    public UnderlineToggle(int disable, BaseFragment baseFragment, int action) {
        this.action = action;
        this.disable = disable;
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                TextEditFragment textEditFragment = (TextEditFragment) this.fragment;
                View view = (View) obj;
                if (this.disable != 0) {
                    ((TextReskinMenuBinding) textEditFragment.getBinding()).ivUnderline.setImageResource(R.drawable.ic_under_line_unselect);
                } else {
                    // The flag decides the direction: true turns it off and false turns it on. The
                    // icon and the flag are updated together in each branch so they stay in step.
                    if (textEditFragment.isItalicEnabled) {
                        ((TextReskinMenuBinding) textEditFragment.getBinding()).ivUnderline.setImageResource(R.drawable.ic_under_line_unselect);
                        textEditFragment.isItalicEnabled = false;
                        // The copy passes the current style with the fifth argument false here and
                        // true in the other branch, with the same mask 2097119 in both; only that
                        // argument differs between the two calls.
                        textEditFragment.getTextViewModel().textStyle.setValue(CanvasState.copy(textEditFragment.currentTextStyle(), null, null, 0, false, false, false, null, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, false, 2097119));
                    } else {
                        ((TextReskinMenuBinding) textEditFragment.getBinding()).ivUnderline.setImageResource(R.drawable.ic_under_line_select);
                        textEditFragment.isItalicEnabled = true;
                        textEditFragment.getTextViewModel().textStyle.setValue(CanvasState.copy(textEditFragment.currentTextStyle(), null, null, 0, false, true, false, null, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, false, 2097119));
                    }
                    // styleChanged is set after textStyle, so anything reacting to the flag finds
                    // the new style already in place.
                    textEditFragment.getTextViewModel().styleChanged.setValue(Boolean.TRUE);
                }
                break;
            default:
                TextEditFragment collageTextEditFragment = (TextEditFragment) this.fragment;
                View clickedView = (View) obj;
                if (this.disable != 0) {
                    ((TextReskinMenuBinding) collageTextEditFragment.getBinding()).ivUnderline.setImageResource(R.drawable.ic_under_line_unselect);
                } else {
                    if (collageTextEditFragment.isItalic) {
                        ((TextReskinMenuBinding) collageTextEditFragment.getBinding()).ivUnderline.setImageResource(R.drawable.ic_under_line_unselect);
                        collageTextEditFragment.isItalic = false;
                        collageTextEditFragment.getEditorViewModel().textStyle.setValue(CanvasState.copy(collageTextEditFragment.getCurrentStyle(), null, null, 0, false, false, false, null, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, false, 2097119));
                    } else {
                        ((TextReskinMenuBinding) collageTextEditFragment.getBinding()).ivUnderline.setImageResource(R.drawable.ic_under_line_select);
                        collageTextEditFragment.isItalic = true;
                        collageTextEditFragment.getEditorViewModel().textStyle.setValue(CanvasState.copy(collageTextEditFragment.getCurrentStyle(), null, null, 0, false, true, false, null, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f, false, 2097119));
                    }
                    collageTextEditFragment.getEditorViewModel().styleChanged.setValue(Boolean.TRUE);
                }
                break;
        }
        // Returns the Unit value as the Action1 result.
        return UnitValue.INSTANCE;
    }
}
