// Stands in for an R8-merged class: kotlinx.serialization buildSerialDescriptor (d, e; the merged builder
// lambda is not a function here, so it is not run), CameraX's direct executor (s) and Logger.w (e0).
package h0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
object e_2 {
    @JvmStatic fun e(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters)
    @JvmStatic fun d(name: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: Any): SerialDescriptor =
        buildSerialDescriptor(name, kind, *typeParameters)
    @JvmStatic fun s(): java.util.concurrent.Executor = java.util.concurrent.Executor { it.run() }
    @JvmStatic fun e0(tag: String, message: String) { android.util.Log.w(tag, message) }
}
