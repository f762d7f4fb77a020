/*
 * Holds one tool entry's icon and title, passed in ready, and returns its LinearLayout root.
 */
package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding

/** Binding of item_tools (one bottom-menu tool). */
class ItemToolsBinding(private val rootView: LinearLayout, @JvmField val ivIcon: AppCompatImageView, @JvmField val tvTitle: TextView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
