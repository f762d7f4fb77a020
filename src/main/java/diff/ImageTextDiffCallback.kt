/*
 * Matches ratio rows by id and redraws a row when equals reports it changed.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import items.RatioItem

class ImageTextDiffCallback : DiffUtil.ItemCallback<RatioItem>() {
    override fun areItemsTheSame(oldItem: RatioItem, newItem: RatioItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: RatioItem, newItem: RatioItem) = oldItem == newItem
}
