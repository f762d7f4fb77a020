// Stands in for minified kotlinx.serialization descriptor classes.
package lk

/** A descriptor; a() is its serial name. */
interface p_2 { fun a(): String = "" }

/** Polymorphic kinds (a: OPEN). */
object c_2 { @JvmField val a = Any() }

/** A descriptor with its context class. */
class b_2(@JvmField val original: p_2, @JvmField val context: Any?) : p_2

abstract class q_2 : p_2 {
    abstract val k_2: Any?
    /** element names (f) and element descriptors (g) */
    open val f: Array<String> get() = emptyArray()
    open val g: Array<p_2> get() = emptyArray()
}

/** Contextual kind (a: CONTEXTUAL). */
object u_2 { @JvmField val a = Any() }

/** The class descriptor builder: annotations (b) and elements added by a(builder, name, descriptor). */
class a_2 {
    @JvmField var b: List<Annotation> = emptyList()
    @JvmField val elements = LinkedHashMap<String, p_2>()

    companion object {
        @JvmStatic fun a(builder: a_2, name: String, descriptor: p_2) { builder.elements[name] = descriptor }
    }
}
