/*
 * Mutable holder for the current flash mode, which starts at OFF.
 */
package app.camera.settings;

public final class FlashState {
    public FlashMode mode = FlashMode.OFF;
}
