// Stands in for minified camera2 (CameraX) internals: a capture session.
package v;

public class x0_2 {
}
