package di

import java.util.HashMap
import org.koin.core.Koin

/**
 * Registry created for a [Koin] instance.
 */
class KoinRegistry(_koin: Koin) {
    init {
        // The map is created but not kept.
        HashMap<Any, Any>()
    }
}
