// Stands in for minified camera2 (CameraX) internals: Camera2PresenceSrc (f lists the camera ids,
// b publishes the camera list or an error).
package v;

import java.util.Collections;
import java.util.List;

public class z_2 {
    public Ids f = new Ids();

    public void b(List<?> cameras, Throwable error) {
    }

    public static class Ids {
        public List<String> b() throws w.a_2 {
            return Collections.emptyList();
        }
    }
}
