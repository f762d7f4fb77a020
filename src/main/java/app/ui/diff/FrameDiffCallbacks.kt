package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.model.CategoryItem
import app.model.CollageItem

/** Frame categories: the same tab when the ids match. */
class FilterDiffCallback : DiffUtil.ItemCallback<CategoryItem>() {
    override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.getId() == newItem.getId()
    override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
}

/** Frames of the small list: the same frame when the ids match. */
class ThumbnailDiffCallback : DiffUtil.ItemCallback<CollageItem>() {
    override fun areItemsTheSame(oldItem: CollageItem, newItem: CollageItem) = oldItem.getId() == newItem.getId()
    override fun areContentsTheSame(oldItem: CollageItem, newItem: CollageItem) = oldItem == newItem
}

/** Frames of the full list. */
typealias PhotoDiffCallback = ThumbnailDiffCallback
