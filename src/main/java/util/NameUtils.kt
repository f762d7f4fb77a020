package util

import textutil.formatAdName

object NameUtils {
    @JvmStatic fun formatKey(key: String) = formatAdName(key)

    @JvmStatic fun formatScreenName(name: String) = textutil.formatScreenName(name)
}

/** This ad name as its analytics key. */
fun String.toTrackingKey() = formatAdName(this)

/** Whether a full-screen ad is on screen now. */
var adVisible = false
