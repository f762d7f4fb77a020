/*
 * Compares list items for RecyclerView's DiffUtil in one class, where the integer [type] passed to
 * the constructor picks how both items are cast and compared. areItemsTheSame checks whether two
 * entries are the same item by a key field. areContentsTheSame runs only for pairs that passed
 * that check, and it decides whether the row must be redrawn. In this module, PhotoDetailAdapter
 * builds it with type 0 and GalleryAdapter with type 1, and both compare GalleryItem the same way.
 */
package app.media

import androidx.recyclerview.widget.DiffUtil
import app.common.ListItem
import app.edit.EditItem
import app.edit.EditOption
import app.filter.FilterCategory
import app.filter.FilterItem
import app.filter.FilterOption
import app.filter.FilterValue
import app.frame.FrameItem
import app.gallery.GalleryItem
import app.language.LanguageEvent
import app.layer.LayerComponent
import app.tools.BackgroundItem
import app.tools.MenuItem2
import app.tools.RatioItem

// One callback class shared by the lists; [type] selects the item kind being compared.
class DiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Most branches use the item's equals. Type 6 compares only name and id, so other
     * LayerComponent fields never trigger a redraw. If an item does not match the cast for [type],
     * the comparison throws ClassCastException. Unknown types fall back to ListItem equality.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (type) {
        0 -> (oldItem as GalleryItem == newItem as GalleryItem)
        1, 2 -> {
            (oldItem as GalleryItem == newItem as GalleryItem)
        }
        3 -> (oldItem as Int == newItem as Int)
        4 ->
            (oldItem as LanguageEvent) == newItem as LanguageEvent
        5 -> (oldItem as BackgroundItem == newItem as BackgroundItem)
        6 -> {
            val oldItem = oldItem as LayerComponent
            val newItem = newItem as LayerComponent
            oldItem.name == newItem.name && oldItem.id == newItem.id
        }
        7 -> (oldItem as RatioItem == newItem as RatioItem)
        8 -> (oldItem as MenuItem2 == newItem as MenuItem2)
        9 -> (oldItem as EditItem == newItem as EditItem)
        10 -> (oldItem as EditOption == newItem as EditOption)
        11 -> (oldItem as FilterCategory == newItem as FilterCategory)
        12 -> (oldItem as FilterItem == newItem as FilterItem)
        13 -> (oldItem as FilterOption == newItem as FilterOption)
        14 -> (oldItem as FilterValue == newItem as FilterValue)
        15 -> {
            (oldItem as FrameItem == newItem as FrameItem)
        }
        else -> (oldItem as ListItem == newItem as ListItem)
    }

    /**
     * Each branch compares one key: id, code, color, ratio, name, label or value. For type 3 and
     * the fallback, the key is the whole value, so identity and content coincide.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (type) {
        0 -> ((oldItem as GalleryItem).id == (newItem as GalleryItem).id)
        1, 2 -> {
            (oldItem as GalleryItem).id == (newItem as GalleryItem).id
        }
        3 -> (oldItem as Int == newItem as Int)
        4 -> (oldItem as LanguageEvent).code == (newItem as LanguageEvent).code
        5 -> (oldItem as BackgroundItem).color == (newItem as BackgroundItem).color
        // Layers match by name alone. Two layers named "A" with ids 1 and 2 count as one item, and
        // areContentsTheSame then reports a change because the ids differ.
        6 -> {
            (oldItem as LayerComponent).name == (newItem as LayerComponent).name
        }
        7 -> (oldItem as RatioItem).ratio == (newItem as RatioItem).ratio
        8 -> (oldItem as MenuItem2).id == (newItem as MenuItem2).id
        9 -> (oldItem as EditItem).id == (newItem as EditItem).id
        10 -> (oldItem as EditOption).id == (newItem as EditOption).id
        11 -> (oldItem as FilterCategory).name == (newItem as FilterCategory).name
        12 -> (oldItem as FilterItem).id == (newItem as FilterItem).id
        13 -> (oldItem as FilterOption).label == (newItem as FilterOption).label
        14 -> (oldItem as FilterValue).value == (newItem as FilterValue).value
        15 -> {
            (oldItem as FrameItem).id == (newItem as FrameItem).id
        }
        else -> (oldItem as ListItem == newItem as ListItem)
    }
}
