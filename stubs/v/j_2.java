// Stands in for minified camera2 (CameraX) internals: a merged future resolver (camera, kind).
package v;

public class j_2 {
    public j_2(Object camera, int kind) {
    }
}
