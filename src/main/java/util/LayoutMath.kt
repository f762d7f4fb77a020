package util

import android.util.Log

/** Small numeric helpers shared by the collage measurers and the editors. */
object LayoutMath {
    /** Width of one of [count] columns in [width] with [gaps] gaps of [gap]. */
    @JvmStatic
    fun columnWidth(gap: Int, gaps: Int, width: Int, count: Int): Int = (width - gaps * gap) / count

    /** Linear map of [t] (0..1) onto [start]..[start] + ([end] - [from]). */
    @JvmStatic
    fun interpolate(end: Float, from: Float, t: Float, start: Float): Float = start + (end - from) * t

    @JvmStatic
    fun log(value: Int, prefix: String, tag: String) {
        Log.d(tag, prefix + value)
    }
}
