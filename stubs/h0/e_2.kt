// Stands in for an R8-merged class: kotlinx.serialization buildSerialDescriptor (d), CameraX's direct
// executor (s) and Logger.w (e0).
package h0

object e_2 {
    @JvmStatic fun e(name: String, kind: Any, typeParameters: Array<lk.p_2>): lk.p_2 = d(name, kind, typeParameters, Unit)
    @JvmStatic fun d(name: String, kind: Any, typeParameters: Array<lk.p_2>, builder: Any): lk.p_2 = object : lk.p_2 {}
    @JvmStatic fun s(): java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
    @JvmStatic fun e0(tag: String, message: String) { android.util.Log.w(tag, message) }
}
