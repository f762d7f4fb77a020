// Stands in for an R8-merged helper class: p = ViewBindings.findChildViewById (app bindings), and
// CameraX internals i (Preconditions.checkState) and w (a future from a resolver).
package of;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class f_2 {
    public static <T extends View> T p(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static void i(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }

    public static Object w(Object resolver) {
        return null;
    }
}
