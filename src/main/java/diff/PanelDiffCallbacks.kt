package diff

import androidx.recyclerview.widget.DiffUtil
import items.CountItem
import items.IconItem
import model.ColorItem

/** Icons are the same row when their unselected icon matches. */
class IconDiffCallback : DiffUtil.ItemCallback<IconItem>() {
    override fun areItemsTheSame(oldItem: IconItem, newItem: IconItem) = oldItem.unselectedIcon == newItem.unselectedIcon
    override fun areContentsTheSame(oldItem: IconItem, newItem: IconItem) = oldItem == newItem
}

/** Cell tools are the same row when their ids match. */
class ItemCountDiffCallback : DiffUtil.ItemCallback<CountItem>() {
    override fun areItemsTheSame(oldItem: CountItem, newItem: CountItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: CountItem, newItem: CountItem) = oldItem == newItem
}

/** Icon entries are the same row when their value and type match. */
class ListDiffCallback : DiffUtil.ItemCallback<ColorItem>() {
    override fun areItemsTheSame(oldItem: ColorItem, newItem: ColorItem) = oldItem.value == newItem.value && oldItem.type == newItem.type
    override fun areContentsTheSame(oldItem: ColorItem, newItem: ColorItem) = oldItem == newItem
}
