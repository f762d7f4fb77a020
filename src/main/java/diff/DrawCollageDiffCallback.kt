package diff

import androidx.recyclerview.widget.DiffUtil
import brush.CollageItem

/** Brushes are the same row when their ids match. */
class DrawCollageDiffCallback : DiffUtil.ItemCallback<CollageItem>() {
    override fun areItemsTheSame(oldItem: CollageItem, newItem: CollageItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: CollageItem, newItem: CollageItem) = oldItem == newItem
}
