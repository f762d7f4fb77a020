/*
 * Decides whether two rows are the same item by a type or id field chosen by kind, and whether
 * their content matches by equals.
 */
package callbacks

import androidx.recyclerview.widget.DiffUtil
import component.LayerComponent
import menu.MenuItem
import models.BackgroundItem

/** Diff of the edit panels' lists; [kind]: 5 background functions, 6 layers, 7 menu entries, 8 ratios. */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Any kind other than 5, 6 or 7 casts both items to RatioItem and compares their type.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        5 -> (oldItem as BackgroundItem).type == (newItem as BackgroundItem).type
        6 -> (oldItem as LayerComponent).id == (newItem as LayerComponent).id
        7 -> (oldItem as MenuItem).id == (newItem as MenuItem).id
        else -> (oldItem as models.RatioItem).type == (newItem as models.RatioItem).type
    }

    /**
     * Lint flags calling equals on Any here; the items' own equals decides whether the content is
     * the same.
     */
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
