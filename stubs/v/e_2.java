// Stands in for minified camera2 (CameraX) internals: the capture-callback set (listeners in b).
package v;

public class e_2 {
    public Object b = new java.util.HashSet<f_2>();
}
