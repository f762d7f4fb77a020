// Stands in for WorkManager's foreground runner parts: WorkForegroundRunnable.TAG, WorkForegroundUpdater's
// task executor and its update task are not public in work-runtime.
package foreground

import android.content.Context

object ForegroundRunner {
    const val TAG = "WM-WorkForegroundRunnable"
}

class ForegroundSetterImpl(val taskExecutor: Any?)

class ForegroundUpdate(val setter: ForegroundSetterImpl, val id: Any?, val info: Any?, val context: Context)
