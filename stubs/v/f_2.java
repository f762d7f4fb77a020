// Stands in for minified camera2 (CameraX) internals: a capture-result listener (true once it is done).
package v;

import android.hardware.camera2.TotalCaptureResult;

public interface f_2 {
    boolean a(TotalCaptureResult result);
}
