/*
 * Item types and adapter bases of the collage pickers: each adapter base takes the click handler
 * for its item type, and the aliases give item and adapter classes of other packages their names
 * here.
 */
package pickers

import androidx.recyclerview.widget.RecyclerView

// The collage pickers under the names androidx.lifecycle.l1 casts to (cases 16-19).
typealias RatioItem = items.RatioItem
typealias BackgroundAdapter = backgrounds.BackgroundAdapter
typealias BackgroundItem = app.model.BackgroundItem

data class LayoutItem(val id: Int, val count: Int)

data class BorderItem(val id: Int, val width: Int)

abstract class LayoutAdapter(val onItemClick: (LayoutItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>()

abstract class RatioAdapter(val onItemClick: (RatioItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>()

abstract class BorderAdapter(val onItemClick: (BorderItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
