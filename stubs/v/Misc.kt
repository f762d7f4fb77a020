// Stands in for minified camera2 (CameraX) internals.
package v

class m0_2

object o_2 { @JvmStatic fun k(state: Any?): Int = 0 }
