// Stands in for Crashlytics' Logger (firebase-crashlytics, not served): logs to logcat.
package logging

import android.util.Log

class AppLogger {
    fun log(msg: String, t: Throwable?) {
        Log.d("FirebaseCrashlytics", msg, t)
    }

    companion object {
        @JvmStatic val instance = AppLogger()
    }
}
