package callback

import items.FilterItem

/** The host of the adjust/filter panel: receives the chosen filter. */
interface AdjustListener {
    fun onImageFilter(item: FilterItem)
}
