// Reaches koin-core's module start flag and root scope qualifier (Kotlin-internal there, public in bytecode).
package app.camera.coroutine;

import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class KoinNames {
    private KoinNames() {}

    public static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    public static Qualifier rootScopeQualifier() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
