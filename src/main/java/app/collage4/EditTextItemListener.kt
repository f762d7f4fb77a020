/*
 * Handles a bottom-bar tap on the text editor: logs edit_text_click with the item's name, shows
 * the panel for its mode and stores that mode on the fragment, then resubmits the list with the
 * selection moved.
 */
package app.collage4

import analytics.EventTracker
import android.os.Bundle
import android.util.Log
import app.adjust.BottomItem as ItemBottom
import app.adjust.ItemClickListener as HomeItemCallback

class EditTextItemListener(val fragment: TextEditFragment) : HomeItemCallback() {
    override fun onItemClick(itemBottom: ItemBottom) {
        val bundle = Bundle().apply {
            putString("text_name", itemBottom.name)
        }
        EventTracker.logEvent(fragment.requireActivity(), "edit_text_click", bundle)
        Log.d("EventTracking", "edit_text_click: ${bundle}")
        val mode = itemBottom.mode
        fragment.showPanel(mode)
        fragment.mode = mode

        val updated = fragment.primaryAdapter.currentList.map {
            // Uses ==, so every item equal to the tapped one is marked and all others are cleared.
            it.copy(isSelected = it == itemBottom)
        }
        fragment.primaryAdapter.submitList(updated)
    }
}
