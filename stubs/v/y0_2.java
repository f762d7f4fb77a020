// Stands in for minified camera2 (CameraX) internals: SynchronizedCaptureSessionBase (repository b,
// state callback e, configured session f).
package v;

import java.util.LinkedHashSet;

public class y0_2 extends x0_2 {
    public Repository b = new Repository();
    public Callback e;
    public Object f;

    public void g(x0_2 session) {
    }

    public static class Repository {
        public final Object b = new Object();
        public Object c = new LinkedHashSet<Object>();
        public Object d = new LinkedHashSet<Object>();
    }

    public static class Callback {
        public void c(x0_2 session) {
        }

        public void g(x0_2 session) {
        }
    }
}
