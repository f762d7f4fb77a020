/*
 * Bases and aliases of the text style pickers: each base holds a click handler, and some the
 * current selection, for screen code to set. ShadowAdapter diffs its options by id, so a change of
 * radius or selection rebinds the same row instead of replacing it.
 */
package styles

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import styledata.AlignOption
import styledata.ShadowOption
import styledata.SpacingOption

// The style pickers under the names androidx.lifecycle.l1 casts to (cases 23-29).
typealias FontAdapter = adapter.ListAdapter
typealias PresetAdapter = adapter.DrawCollageAdapter
typealias StrokeAdapter = adapter.FilterCollageAdapter

abstract class FontFamilyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedItem: String? = null
    /**
     * Defaults to a no-op, so clicks before a handler is set are dropped.
     */
    var onItemClick: (String) -> Unit = {}
}

abstract class ShadowAdapter : androidx.recyclerview.widget.ListAdapter<ShadowOption, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ShadowOption>() {
        override fun areItemsTheSame(oldItem: ShadowOption, newItem: ShadowOption) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ShadowOption, newItem: ShadowOption) = oldItem == newItem
    }
) {
    var onItemClick: ((ShadowOption) -> Unit)? = null
}

abstract class AlignAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedItem: AlignOption? = null
    var onItemClick: ((AlignOption) -> Unit)? = null
}

abstract class SpacingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: ((SpacingOption) -> Unit)? = null
}
