// Stands in for WorkManager's Logger (work-runtime, not served): logs to logcat.
package logging

import android.util.Log

class WorkLogger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warning(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }

    companion object {
        private val instance = WorkLogger()
        fun get() = instance
    }
}
