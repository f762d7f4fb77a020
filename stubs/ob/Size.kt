// Stands in for minified Material ExtendedFloatingActionButton size internals.
package ob

import android.view.View
import android.view.ViewGroup

interface h_2 {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getPaddingStart(): Int
    fun getPaddingEnd(): Int
    fun getLayoutParams(): ViewGroup.LayoutParams
}

abstract class e_2 {
    abstract val b: View
    abstract val width: Int
}
