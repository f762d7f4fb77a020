// Stands in for minified camera2 (CameraX) internals: a capture-result listener.
package v;

import android.hardware.camera2.TotalCaptureResult;

public interface f_2 {
    void a(TotalCaptureResult result);
}
