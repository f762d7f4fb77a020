/*
 * Shows each ColorItem as a plain square view and passes taps to listener; submitList feeds the
 * diff callback, which matches rows by color and type and rebinds a row only when equals between
 * old and new item fails.
 */
package photo

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import item.ColorItem

/** The background panel's colour list: a swatch per colour, framed when selected. */
class PhotoAdapter : ListAdapter<ColorItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ColorItem>() {
    override fun areItemsTheSame(oldItem: ColorItem, newItem: ColorItem) = oldItem.color == newItem.color && oldItem.type == newItem.type
    override fun areContentsTheSame(oldItem: ColorItem, newItem: ColorItem) = oldItem == newItem
}) {
    var listener: ((ColorItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 40 dp in pixels, truncated: at density 2.75 each side is 110 px.
        val size = (40 * parent.resources.displayMetrics.density).toInt()
        return object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Only type 0 shows its own colour; any other type shows light grey.
        holder.itemView.setBackgroundColor(if (item.type == 0) item.color else Color.LTGRAY)
        holder.itemView.alpha = if (item.isSelected) 1f else 0.7f
        holder.itemView.setOnClickListener { listener?.invoke(item) }
    }
}
