/*
 * Builds a Koin Module once at class initialization by passing it to CameraQueryFunction(15), and
 * publishes it as SECONDARY_PALETTE.
 */
package themes;

import org.koin.core.module.Module;

import ch.CameraQueryFunction;

public abstract class SecondaryTheme {
    public static final Module SECONDARY_PALETTE;

    static {
        CameraQueryFunction configurer = new CameraQueryFunction(15);
        Module registry = new Module(false);
        configurer.invoke(registry);
        SECONDARY_PALETTE = registry;
    }
}
