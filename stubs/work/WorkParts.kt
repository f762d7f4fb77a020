// Stands in for WorkManager's ListenableWorker, ForegroundUpdater and Logger (work-runtime, not served).
package work

import android.util.Log

abstract class BackgroundWorker {
    abstract fun getForegroundInfoAsync(): Any?
    abstract fun getId(): Any?
}

interface ForegroundSetter

class WorkLog {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val log = WorkLog()
        fun instance() = log
    }
}
