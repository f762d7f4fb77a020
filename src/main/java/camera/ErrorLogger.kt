package camera

import android.util.Log

/** Logs an unexpected error with its tag. */
object ErrorLogger {
    @JvmStatic
    fun log(tag: String, message: String, e: Throwable) {
        Log.e(tag, message, e)
    }
}
