// Stands in for minified kotlinx.serialization descriptor classes.
package lk

interface p_2

/** Polymorphic kinds (a: OPEN). */
object c_2 { @JvmField val a = Any() }

/** A descriptor with its context class. */
class b_2(@JvmField val original: p_2, @JvmField val context: Any?) : p_2

abstract class q_2 : p_2 { abstract val k_2: Any? }
