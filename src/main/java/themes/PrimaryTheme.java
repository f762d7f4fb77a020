/*
 * Builds a Koin Module once at class initialization by passing it to CameraQueryFunction(14), and
 * publishes it as PRIMARY_PALETTE.
 */
package themes;

import org.koin.core.module.Module;

import ch.CameraQueryFunction;

public abstract class PrimaryTheme {
    public static final Module PRIMARY_PALETTE;

    static {
        CameraQueryFunction configurer = new CameraQueryFunction(14);
        Module registry = new Module(false);
        configurer.invoke(registry);
        PRIMARY_PALETTE = registry;
    }
}
