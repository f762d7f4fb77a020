package ok

/** androidx.tracing's section-name rule: at most 127 characters. */
object TraceUtils {
    @JvmStatic
    fun sectionName(name: String): String = if (name.length <= 127) name else name.substring(0, 127)
}
