// Stands in for the minified kotlinx.serialization buildSerialDescriptor.
package h0

object e_2 {
    @JvmStatic fun d(name: String, kind: Any, typeParameters: Array<lk.p_2>, builder: Any): lk.p_2 = object : lk.p_2 {}
}
