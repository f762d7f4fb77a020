// Stands in for Koin's start-up internals under their minified names (KoinApplication, Koin, Module,
// InstanceRegistry): only what androidx.lifecycle.l1 case 1 touches. The app starts the real Koin.
package injection

import logging.LogLevel

class KoinLogger(val level: LogLevel) {
    fun log(level: LogLevel, message: String) {}
}

class InstanceRegistry {
    val instances = HashMap<String, Any>()
}

class KoinContainer(val logger: KoinLogger) {
    val registry = InstanceRegistry()
    fun loadModules(modules: List<DefinitionModule>, allowOverride: Boolean) {}
}

class InjectionApp(val container: KoinContainer, val allowOverride: Boolean)

class DefinitionModule(val createdAtStart: Boolean)
