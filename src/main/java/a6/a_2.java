package a6;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A camera sub-layout binding: its root and, where the layout has them, a slider and a leading icon. */
public final class a_2 implements ViewBinding {
    public final ConstraintLayout root;
    public final SeekBar seekBar;
    public final View icon;

    public a_2(ConstraintLayout root, SeekBar seekBar, View icon) {
        this.root = root;
        this.seekBar = seekBar;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
