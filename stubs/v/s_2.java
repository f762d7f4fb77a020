// Stands in for minified camera2 (CameraX) internals: the camera implementation, its state helper and a pending
// future key.
package v;

import android.hardware.camera2.CameraDevice;
import java.util.Set;

public abstract class s_2 {
    public Set<Object> o;
    public Object D;
    public int j;
    public CameraDevice i;

    public abstract void g(String message, Throwable t);
}
