/*
 * Toggles a layer's visibility from a row's eye button: the code sets the flag, the two eye icons
 * swap, and the adapter redraws that row.
 */
package app.adapters

import android.view.View
import component.LayerComponent
import databinding.ItemLayerBinding

/** Eye buttons of a layer row: code 0 hides the holder's layer, 1 shows it again. */
class LayerToggleListener(
    private val holder: LayerAdapter.LayerViewHolder,
    private val binding: ItemLayerBinding,
    private val adapter: LayerAdapter,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = holder.item as LayerComponent? ?: return
        // Any nonzero code shows the layer.
        item.visible = code != 0
        binding.ivHide.visibility = if (item.visible) View.VISIBLE else View.GONE
        binding.ivUnHide.visibility = if (item.visible) View.GONE else View.VISIBLE
        val position = adapter.differ.currentList.indexOf(item)
        // indexOf gives -1 once the item has left the current list, and then no row is refreshed.
        if (position >= 0) adapter.notifyItemChanged(position)
    }
}
