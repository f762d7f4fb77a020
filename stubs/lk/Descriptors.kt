// Stands in for minified kotlinx.serialization descriptor classes whose members are private or internal
// there: ContextDescriptor (b_2, private) and the plugin-generated descriptor's name and element arrays (q_2).
package lk

import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor with its context class. */
class b_2(@JvmField val original: SerialDescriptor, @JvmField val context: Any?)

abstract class q_2 {
    abstract val k_2: Any?
    /** element names (f) and element descriptors (g) */
    open val f: Array<String> get() = emptyArray()
    open val g: Array<SerialDescriptor> get() = emptyArray()
}
