/*
 * Sets a view's layout width in pixels and requests a new layout.
 */
package viewpager

import android.view.View

abstract class ViewUtils {
    companion object {
        fun setWidth(width: Int, view: View) {
            view.getLayoutParams().width = width
            view.requestLayout()
        }
    }
}
