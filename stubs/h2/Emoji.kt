// Stands in for minified emoji2 internals (process callback, rasterizer, span, spannable builder).
package h2

import android.text.Spannable

abstract class d0_2 { abstract val c: Int }

interface v_2 {
    fun q(sequence: CharSequence, start: Int, end: Int, rasterizer: d0_2): Boolean
    fun i(): Any?
}

class e0(@JvmField val rasterizer: d0_2)

class f0_2(@JvmField val text: Spannable) {
    fun setSpan(what: Any, start: Int, end: Int, flags: Int) = text.setSpan(what, start, end, flags)
}
