// Stands in for minified kotlinx.serialization built-in serializers (internal there).
package nk

/** A serializer with its descriptor. */
interface s_2 { val descriptor: lk.p_2 }

/** StringSerializer: b is its descriptor. */
object k2_2 { @JvmField val b: lk.p_2 = object : lk.p_2 { override fun a() = "kotlin.String" } }

/** ObjectSerializer: b is its class annotations. */
abstract class q1_2 { abstract val b: List<Annotation> }

/** A plugin-generated descriptor: element names (e) and element descriptors (i). */
abstract class x1_2 { abstract val e: Array<String>; abstract fun i(index: Int): lk.p_2 }

/** TripleSerializer: the three element serializers. */
abstract class n2_2 { abstract val a: s_2; abstract val b: s_2; abstract val c: s_2 }
