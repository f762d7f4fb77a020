// Stands in for a minified Crashlytics helper: closes quietly.
package zc

import java.io.Closeable

object h_2 {
    @JvmStatic fun b(closeable: Closeable?, message: String) {
        try { closeable?.close() } catch (_: Exception) {}
    }
}
