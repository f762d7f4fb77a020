/*
 * Mutable holder for an on/off flag, false initially, and an integer level that starts at 28.
 */
package app.camera.settings;

public final class CameraOptions {
    public boolean enabled;
    public int level = 28;
}
