// Stands in for the window-insets internals CoordinatorLayout uses (androidx.core's
// WindowInsetsCompat and its Impl, ViewCompat's listener and maps are private or final).
package insets

import android.view.View
import java.util.WeakHashMap

class InsetsSnapshot(@JvmField val impl: Impl, private val top: Int) {
    class Impl(private val consumed: Boolean) {
        fun isConsumed() = consumed
    }

    fun topInset() = top
}

/** OnApplyWindowInsetsListener. */
interface ActionViewCallback {
    fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot
}

object ViewHelpers {
    @JvmField val viewMap = WeakHashMap<View, Any>()
}
