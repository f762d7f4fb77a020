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

    // What the release body (app.collage3.TaskRunnable kind 9) reads: the release future m, the
    // state-gate g, the pending-open C, and the state steps m(int), e() and d().
    public Object m;
    public Gate g = new Gate();
    public Pending C = new Pending();

    public void m(int state) {
    }

    public void e() {
    }

    public void d() {
    }

    public static class Gate {
        public boolean a() {
            return false;
        }
    }

    public static class Pending {
        public Object b;

        public void cancel() {
        }
    }
}
