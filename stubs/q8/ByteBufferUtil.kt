// Stands in for Glide ByteBufferUtil's private parts (the shared temp-buffer reference and SafeArray).
package q8

import java.util.concurrent.atomic.AtomicReference

object c_2 { @JvmField val a = AtomicReference<ByteArray>() }

/** A byte array slice: offset [a], limit [b], backing array [c]. */
class b_2(@JvmField val c: ByteArray, @JvmField val a: Int, @JvmField val b: Int)
