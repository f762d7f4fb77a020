/*
 * Handles taps on a layer row: action 0 makes the holder's layer the only selected one, and any
 * other action removes it from the adapter's list.
 */
package app.adapters

import android.view.View
import component.LayerComponent

class LayerClickListener(
    private val holder: LayerAdapter.LayerViewHolder,
    private val adapter: LayerAdapter,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Mark the clicked layer as the only selected one
            0 -> {
                val item = holder.item as LayerComponent? ?: return
                // indexOf returns the first equal element, so with duplicates the first match is
                // marked. It returns -1 when the item is no longer listed, and the guard then does
                // nothing.
                val position = adapter.differ.currentList.indexOf(item)
                if (adapter.differ.currentList.isNotEmpty() && position >= 0 && position < adapter.differ.currentList.size) {
                    adapter.differ.currentList.forEach { it.selected = false }
                    adapter.differ.currentList[position].selected = true
                    // The flags are changed on the same objects the differ already holds and no
                    // new list is submitted, so a full rebind redraws the backgrounds.
                    adapter.notifyDataSetChanged()
                }
            }
            // Remove the clicked layer from the list
            else -> {
                val item = holder.item as LayerComponent? ?: return
                val list = adapter.differ.currentList.toMutableList()
                // remove drops only the first equal element, and submitting the copy lets the
                // differ work out the removal.
                list.remove(item)
                adapter.submitList(list)
            }
        }

    }
}
