// Stands in for WorkManager's Logger (work-runtime, not served): logs to logcat.
package logging

import android.util.Log

class WorkLogger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = WorkLogger()
        fun get() = instance
    }
}
