// Stands in for WorkManager's ListenableWorker, ForegroundUpdater and Logger under minified names (work-runtime, not served).
package c4

abstract class u_2 {
    abstract fun startWork(): Any?
}

interface k

abstract class v_2 {
    abstract fun a(tag: String, message: String)

    companion object {
        private val logger = object : v_2() {
            override fun a(tag: String, message: String) {
                android.util.Log.d(tag, message)
            }
        }
        fun e(): v_2 = logger
    }
}
