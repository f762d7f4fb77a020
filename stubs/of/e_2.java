// Stands in for minified camera2 (CameraX) internals: wraps a camera access error.
package of;

public final class e_2 {
    public static Throwable s(Throwable e) {
        return e;
    }
}
