// Stands in for minified CameraX future helpers: the null future (j_2.c) and propagate (h_2.d).
package i0

import java.util.concurrent.Executor

object j_2 {
    @JvmField val c: Any? = null
}

object h_2 {
    @JvmStatic fun d(propagateCancel: Boolean, future: Any?, completer: Any?, executor: Executor) {}
}
