// Stands in for minified Play Core internals (see g_2.java).
package hc

import android.os.Handler

abstract class a_2 { abstract fun a(): Handler }

class k(@JvmField val connection: a_2, @JvmField val source: Any?, @JvmField val completion: Any?, @JvmField val request: Any?) : Runnable {
    override fun run() {}
}
