/*
 * Handles a tap on a bottom menu item. It logs an analytics event carrying the item's name,
 * switches the text editor fragment to that item's mode, and resubmits the color adapter's list
 * with only that item marked.
 */
package app.adjust

import android.os.Bundle
import android.util.Log

internal class EditItemClickListener(private val fragment: TextEditFragment) : ItemClickListener() {

    override fun onItemClick(itemBottom: BottomItem) {
        val bundle = Bundle().apply {
            putString("text_name", itemBottom.name)
        }
        val eventName = "edit_text_click"
        fragment.requireActivity().logEvent(eventName, bundle)
        Log.d("EventTracking", "$eventName: $bundle")
        val mode = itemBottom.mode
        fragment.bindView(mode)
        fragment.currentMode = mode
        // Each entry is copied with isSelected true only when it equals the tapped item, which
        // clears any other entry that was selected.
        val newList = fragment.colorAdapter.currentList.map { item ->
            item.copy(isSelected = item == itemBottom)
        }
        fragment.colorAdapter.submitList(newList)
    }
}
