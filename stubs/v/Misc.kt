// Stands in for minified camera2 (CameraX) internals.
package v

class m0_2

object o_2 {
    @JvmStatic fun k(state: Any?): Int = 0
    @JvmStatic fun l(state: Any?): String = state.toString()
    /** The values of an int-backed enum with [count] entries (1..count). */
    @JvmStatic fun n(count: Int): IntArray = IntArray(count) { it + 1 }
}
