package app.ads.key

import textutil.formatAdName

/** An ad unit key as the event name the ad events are logged under. */
object AdKeyFormatter {
    @JvmStatic
    fun format(key: String): String = formatAdName(key)
}
