/*
 * Inflates the permission screen and keeps four of its views in final public fields, found through
 * ViewUtils.findChildViewById after a detached inflate. The constructor is private, so inflate is
 * the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.v1.hdcamera.zoomcamera.procam.R;
import util.ViewUtils;

/** Views of activity_permission_reskin_2. */
public final class PermissionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Declared as a plain View, so callers needing switch behaviour must cast it.
     */
    public final View switchPermission;
    public final TextView btnContinue;
    public final TextView tvDescription;
    public final FrameLayout frNative;

    private PermissionBinding(ConstraintLayout rootView, View switchPermission, TextView btnContinue,
                              TextView tvDescription, FrameLayout frNative) {
        this.rootView = rootView;
        this.switchPermission = switchPermission;
        this.btnContinue = btnContinue;
        this.tvDescription = tvDescription;
        this.frNative = frNative;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false; the ConstraintLayout cast fails if the
        // layout's root element is of another class.
        View root = inflater.inflate(R.layout.activity_permission_reskin_2, null, false);
        // ViewUtils.findChildViewById takes the id first and the root second, and its results are
        // stored as returned.
        return new PermissionBinding((ConstraintLayout) root, ViewUtils.findChildViewById(R.id.switchPermission, root),
                ViewUtils.findChildViewById(R.id.btnContinue, root), ViewUtils.findChildViewById(R.id.tvDescription, root),
                ViewUtils.findChildViewById(R.id.frNative, root));
    }
}
