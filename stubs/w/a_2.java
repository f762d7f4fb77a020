// Stands in for minified camera2 (CameraX) internals: CameraAccessExceptionCompat.
package w;

public class a_2 extends Exception {
}
