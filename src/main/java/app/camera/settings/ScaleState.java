/*
 * Mutable holder for a float scale, which is 0 until it is assigned.
 */
package app.camera.settings;

public final class ScaleState {
    public float scale;
}
