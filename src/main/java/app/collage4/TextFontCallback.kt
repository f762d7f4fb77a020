/*
 * Marks the tapped font as the only selected item in the fragment's font list, then pushes it into
 * the editor's style state.
 */
package app.collage4

import android.util.Log
import app.adapter.FontAdapter
import app.model.EditItem

class TextFontCallback(val viewModel: TextEditFragment) : FontAdapter.Listener() {
    override fun onFontSelected(fontModel: EditItem) {

        // Only items equal to the chosen one stay selected.
        val updated = viewModel.secondaryAdapter.currentList.map {
            it.copy(isSelected = it == fontModel)
        }
        Log.d("EditviewModel", "TextFont")
        viewModel.secondaryAdapter.submitList(updated)
        viewModel.editorViewModel.styleState.value =
            viewModel.currentStyle.copy(fontName = fontModel.text, typeface = fontModel.typeface)
        viewModel.editorViewModel.fontChanged.value = true
    }
}
