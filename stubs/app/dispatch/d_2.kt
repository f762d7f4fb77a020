// Stands in for the minified JSON string writer's escape table (Moshi JsonUtf8Writer.REPLACEMENT_CHARS).
package app.dispatch

object d_2 {
    @JvmField val e: Array<String?> = arrayOfNulls<String>(128).also { t ->
        for (i in 0..31) t[i] = String.format("\\u%04x", i)
        t['"'.code] = "\\\""
        t['\\'.code] = "\\\\"
        t['\t'.code] = "\\t"
        t['\b'.code] = "\\b"
        t['\n'.code] = "\\n"
        t['\r'.code] = "\\r"
        t[12] = "\\f"
    }
}
