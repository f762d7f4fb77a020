package app.collage4

import android.util.Log
import fonts.FontAdapter
import model.EditItem

class TextFontCallback(val viewModel: TextEditFragment) : FontAdapter.FontListener() {
    override fun onFontSelected(fontModel: EditItem) {

        // Only items equal to the chosen font are marked selected. The copies give the differ new
        // items to compare.
        val updated = viewModel.secondaryAdapter.differ.currentList.map {
            it.copy(isSelected = it == fontModel)
        }
        Log.d("EditviewModel", "TextFont")
        viewModel.secondaryAdapter.submitList(updated)
        viewModel.editorViewModel.styleState.value =
            viewModel.currentStyle.copy(fontName = fontModel.fontName)
        viewModel.editorViewModel.fontChanged.value = true
    }
}
