package themes;

import app.mapping.MappingRegistry;

import ch.CameraQueryFunction;

public abstract class SecondaryTheme {
    public static final MappingRegistry SECONDARY_PALETTE;

    static {
        // Filled once at class initialization by the configurer built with 15.
        CameraQueryFunction configurer = new CameraQueryFunction(15);
        MappingRegistry registry = new MappingRegistry(false);
        configurer.invoke(registry);
        SECONDARY_PALETTE = registry;
    }
}
