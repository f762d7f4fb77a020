/*
 * Mutable holder for an integer counter that starts at 1.
 */
package app.camera.settings;

public final class CounterState {
    public int value = 1;
}
