package app.mapping

import org.koin.core.instance.InstanceFactory
import org.koin.ext.getFullName
import org.koin.mp.KoinPlatformTools

/**
 * Holds entries of type [InstanceFactory] keyed by a string built from their type name, tag value and id,
 * together with further sets and a list.
 * @property mappings Map of added mappings.
 * @property enabled Flag given at construction. By default, it is false.
 */
class MappingRegistry(val enabled: Boolean = false) {
    /**
     * Generated id of this registry; equality and hashing use it alone.
     */
    val uuid = KoinPlatformTools.generateId()

    val keys = LinkedHashSet<String>()

    /**
     * Entries stored by a key made of the type name, the tag value and the id.
     */
    val mappings = LinkedHashMap<String, InstanceFactory<*>>()

    val tags = LinkedHashSet<String>()

    val entries = arrayListOf<Any>()

    /**
     * Adds a mapping (of type [InstanceFactory]) to the registry, keyed by "typeName:tag:id".
     * @param match Mapping to add.
     */
    fun addMapping(match: InstanceFactory<*>) {
        val entry = match.beanDefinition
        val oT = entry.primaryType.getFullName()
        val tag = entry.qualifier?.value ?: ""
        val id = entry.scopeQualifier
        // A null tag becomes empty, so a mapping with oT "X", no tag and id 7 gets the key "X::7".
        val hash = "$oT:$tag:$id"
        // A mapping with an existing key replaces the old value but keeps the old insertion
        // position.
        mappings[hash] = match
    }

    /**
     * Two registries are equal when their ids are equal.
     * @param other Object to test against.
     * @return If the id of the other mapping registry is equal to this one's.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MappingRegistry) return false

        // Contents are ignored, so two registries with the same mappings are still unequal.
        return uuid == other.uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
