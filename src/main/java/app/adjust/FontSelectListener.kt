/*
 * Handles a font pick from the fragment's font list: it re-marks the list's selection, then stores
 * the current style with the picked typeface in the view model and flags unsaved changes.
 */
package app.adjust

import android.util.Log
import app.adapter.FontAdapter
import app.model.EditItem

class FontSelectListener(
    val fragment: TextEditFragment
) : FontAdapter.Listener() {
    override fun onFontSelected(fontModel: EditItem) {
        val currentList = fragment.getFontAdapter().currentList
        // Equality decides selection, so every entry equal to fontModel is marked selected and all
        // others cleared.
        val updatedList = currentList.map { it.copy(isSelected = it == fontModel) }

        Log.d("EditviewModel", "TextFont")
        fragment.getFontAdapter().submitList(updatedList)

        val currentStyle = fragment.currentTextStyle()
        fragment.getTextViewModel().textStyleState.value =
            currentStyle.copy(typeface = fontModel.typeface)
        fragment.getTextViewModel().hasChanges.value = true
    }
}
