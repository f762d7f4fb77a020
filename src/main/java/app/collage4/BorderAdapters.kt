/*
 * Two RecyclerView adapters build their tiles in code with no layout files. LayoutTypeAdapter
 * keeps the chosen layout itself and repaints every row on a tap. BorderColorAdapter paints
 * selection from each ColorItem's isSelected flag, so whoever handles its clicks must submit a new
 * list for the selection to move.
 */
package app.collage4

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ColorItem
import app.model.LayoutItem

/** Layout list of the border panel: one labelled tile per pattern; the selected one is highlighted. */
class LayoutTypeAdapter : ListAdapter<LayoutItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<LayoutItem>() {
    /**
     * Both checks use ==, so DiffUtil treats an item that stops being equal as a new row, not as
     * an updated one.
     */
    override fun areItemsTheSame(oldItem: LayoutItem, newItem: LayoutItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: LayoutItem, newItem: LayoutItem) = oldItem == newItem
}) {
    var selectedItem: LayoutItem? = null
    var onItemClick: ((LayoutItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is 56 dp in pixels; at density 3 a tile is 168 x 168 px.
        val size = (56 * parent.resources.displayMetrics.density).toInt()
        return object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size); gravity = android.view.Gravity.CENTER
        }) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).text = item.pattern.name
        // The highlight depends on equality with selectedItem, not on position.
        holder.itemView.setBackgroundColor(if (item == selectedItem) Color.rgb(0x5A, 0x60, 0xE0) else Color.LTGRAY)
        // notifyDataSetChanged rebinds all rows, which clears the previous highlight before the
        // listener hears of the new choice.
        holder.itemView.setOnClickListener { selectedItem = item; notifyDataSetChanged(); onItemClick?.invoke(item) }
    }
}

/** Border colour list: a swatch per colour (the picker entry grey), framed when selected. */
class BorderColorAdapter : ListAdapter<ColorItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ColorItem>() {
    override fun areItemsTheSame(oldItem: ColorItem, newItem: ColorItem) = oldItem.id == newItem.id
    /**
     * Rows are matched by id, so a changed isSelected rebinds just that swatch.
     */
    override fun areContentsTheSame(oldItem: ColorItem, newItem: ColorItem) = oldItem == newItem
}) {
    var onItemClick: ((ColorItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = (40 * parent.resources.displayMetrics.density).toInt()
        return object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.setBackgroundColor(item.color)
        // Unselected swatches are drawn at 60% opacity.
        holder.itemView.alpha = if (item.isSelected) 1f else 0.6f
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
