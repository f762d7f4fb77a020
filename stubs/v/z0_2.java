// Stands in for minified camera2 (CameraX) internals: SynchronizedCaptureSessionImpl.
package v;

public class z0_2 extends y0_2 {
}
