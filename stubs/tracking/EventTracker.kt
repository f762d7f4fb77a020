// Stands in for the app's analytics event logger (Firebase Analytics, not served): every event is
// written to logcat only, under the tag "EventTracker".
package tracking

import android.content.Context
import android.util.Log

/**
 * Joins each call's arguments, except the ignored context, with underscores into one verbose log
 * line; for example logLifecycle(ctx, "resume") logs "lifecycle_resume", and a null part prints as
 * "null".
 */
object EventTracker {
    private fun write(vararg parts: Any?) {
        Log.v("EventTracker", parts.joinToString("_"))
    }

    @JvmStatic fun logEvent(context: Context?, name: String?) = write(name)

    @JvmStatic fun logEvent(context: Context?, name: String?, params: android.os.Bundle?) = write(name, params)

    @JvmStatic fun logEvent(context: Context?, adTag: String?, screenName: String?, event: String?) =
        write(adTag, screenName, event)

    @JvmStatic fun logEventWithParams(context: Context?, name: String?, params: android.os.Bundle?) = write(name, params)

    @JvmStatic fun logEventParams(context: Context?, name: String?, key: String?, value: String?) = write(name, key, value)

    @JvmStatic fun track(context: Context?, name: String?) = write(name)

    @JvmStatic fun track(context: Context?, name: String?, params: android.os.Bundle?) = write(name, params)

    @JvmStatic fun track(context: Context?, key: String?, event: String?, detail: String?) = write(key, event, detail)

    @JvmStatic fun logAdEvent(context: Context?, place: String?, event: String?, detail: String?) = write(place, event, detail)

    @JvmStatic fun log(context: Context?, adName: String?, event: String?, detail: String?) = write(adName, event, detail)

    @JvmStatic fun logLifecycle(context: Context?, name: String?) = write("lifecycle", name)

    @JvmStatic fun logConsentEvent(context: Context?, name: String?) = write(name)
}
