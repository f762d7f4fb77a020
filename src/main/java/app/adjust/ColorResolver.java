/*
 * Supplies a colour int when invoked: action 0 resolves color_9D9B9F and any other action resolves
 * primary, both read from the fragment's context and returned boxed as an Integer. requireContext
 * throws IllegalStateException if the fragment is not attached when invoke runs.
 */
package app.adjust;

import com.v1.hdcamera.zoomcamera.procam.R;

import compat.ContextColors;

import functions.Action0;

public final class ColorResolver implements Action0 {
    public final int action;
    public final TextEditFragment fragment;

    public ColorResolver(TextEditFragment textEditFragment, int action) {
        this.action = action;
        this.fragment = textEditFragment;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        TextEditFragment textEditFragment = this.fragment;
        int color;
        switch (action) {
            case 0:
                color = ContextColors.getColor(textEditFragment.requireContext(), R.color.color_9D9B9F);
                break;
            default:
                color = ContextColors.getColor(textEditFragment.requireContext(), R.color.primary);
                break;
        }
        return Integer.valueOf(color);
    }
}
