/*
 * Matches adjust rows by type and redraws a row when equals reports it changed.
 */
package diffs

import androidx.recyclerview.widget.DiffUtil
import items.AdjustItem

class AdjustDiffCallback : DiffUtil.ItemCallback<AdjustItem>() {
    override fun areItemsTheSame(oldItem: AdjustItem, newItem: AdjustItem) = oldItem.type == newItem.type
    override fun areContentsTheSame(oldItem: AdjustItem, newItem: AdjustItem) = oldItem == newItem
}
