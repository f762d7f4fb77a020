// Stands in for minified kotlinx.serialization built-in serializers whose members are private or internal there.
package nk

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** ObjectSerializer: b is its class annotations. */
abstract class q1_2 { abstract val b: List<Annotation> }

/** A plugin-generated descriptor: element names (e) and element descriptors (i). */
abstract class x1_2 { abstract val e: Array<String>; abstract fun i(index: Int): SerialDescriptor }

/** TripleSerializer: the three element serializers. */
abstract class n2_2 { abstract val a: KSerializer<*>; abstract val b: KSerializer<*>; abstract val c: KSerializer<*> }
