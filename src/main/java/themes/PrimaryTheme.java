package themes;

import app.mapping.MappingRegistry;

import ch.CameraQueryFunction;

public abstract class PrimaryTheme {
    public static final MappingRegistry PRIMARY_PALETTE;

    static {
        // Filled once at class initialization by the configurer built with 14.
        CameraQueryFunction configurer = new CameraQueryFunction(14);
        MappingRegistry registry = new MappingRegistry(false);
        configurer.invoke(registry);
        PRIMARY_PALETTE = registry;
    }
}
