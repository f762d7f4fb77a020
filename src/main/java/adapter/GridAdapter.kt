/*
 * Rows are the same row when their mode matches, and their content is compared by full equality,
 * so a row whose selection flips is rebound in place. Selection is kept in the items themselves. A
 * tap submits a copy of the list with only the tapped mode marked, then reports the item as it was
 * bound.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.v1.hdcamera.zoomcamera.procam.R
import com.v1.hdcamera.zoomcamera.procam.utils.tap
import grid.GridItem

/** Grid styles (item_grid) of the camera and video screens; a tap selects the row and reports it. */
class GridAdapter : ListAdapter<GridItem, GridAdapter.Holder>(object : DiffUtil.ItemCallback<GridItem>() {
    /**
     * Identity by mode lets a selection change update an existing row instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: GridItem, newItem: GridItem) = oldItem.mode == newItem.mode
    override fun areContentsTheSame(oldItem: GridItem, newItem: GridItem) = oldItem == newItem
}) {
    // Defaults to a no-op, so a tap before a listener is set only moves the selection.
    var onItemClick: (GridItem) -> Unit = {}

    // Both names submit the list as given; neither touches the selection flags.
    fun updateData(list: List<GridItem>) = submitList(list)
    fun submitItems(list: List<GridItem>) = submitList(list)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val card: MaterialCardView = view.requireViewById(R.id.cvCategoryFilter)
        val text: TextView = view.requireViewById(R.id.tvFilterCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_grid, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.text.setText(item.textRes)
        holder.card.setCardBackgroundColor(context.getColor(if (item.isSelected) R.color.color_main else R.color.black_30))
        holder.card.tap { _: View ->
            submitList(currentList.map { it.copy(isSelected = it.mode == item.mode) })
            // Receives the item captured at bind time, so its isSelected still holds the value
            // from before the tap.
            onItemClick(item)
        }
    }
}
