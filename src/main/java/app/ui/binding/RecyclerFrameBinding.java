/*
 * Pairs a FrameLayout root with one RecyclerView; getRoot returns the frame, and the list is
 * reached through listView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {
    public final FrameLayout frameRoot;
    public final RecyclerView listView;

    public RecyclerFrameBinding(FrameLayout frameRoot, RecyclerView listView) {
        this.frameRoot = frameRoot;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return frameRoot;
    }
}
