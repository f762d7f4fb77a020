package h0

object EventNameUtils {
    /** Analytics event name of an ad config name: "ad_native_intro" -> "adNativeIntro" (40 chars at most). */
    fun toLogEventName(name: String): String =
        name.split('_').filter { it.isNotEmpty() }
            .mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar { it.uppercaseChar() } }
            .joinToString("").take(40)
}
