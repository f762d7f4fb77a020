// Stands in for the minified Crashlytics logger.
package wc

class g_2 {
    fun e(message: String) {}
    fun c(message: String, t: Throwable?) {}
    fun b(message: String, t: Throwable?) {}

    companion object { @JvmField val b = g_2() }
}
