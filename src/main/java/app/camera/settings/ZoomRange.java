/*
 * Mutable zoom state: bounds from 1 to 100, a step of 1, a current zoom of 1, and camera
 * characteristics that stay null until assigned.
 */
package app.camera.settings;

import android.hardware.camera2.CameraCharacteristics;

public final class ZoomRange {
    public float maxZoom = 100.0f;
    public float minZoom = 1.0f;
    public float step = 1.0f;
    public float zoom = 1.0f;
    public CameraCharacteristics characteristics;
}
