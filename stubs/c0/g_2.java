// Stands in for minified CameraX internals: a camera identifier (c the default adapter, a_2.a makes one).
package c0;

public class g_2 {
    public static Object c;

    public static class a_2 {
        public static g_2 a(Object adapter, String cameraId) {
            return new g_2();
        }
    }
}
