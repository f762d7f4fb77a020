/*
 * Publishes fixed swatches through colorLiveData; nothing is emitted until refresh runs.
 */
package viewmodel

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import model.ColorItem

/** The collage background panel's colour swatches (presets, type 0). */
class BrushModel : BaseViewModel() {
    val colorLiveData = MutableLiveData<List<ColorItem>>()

    fun refresh() {
        // Each hex string is parsed to an ARGB int, so #FFFFFF gives -1. The other ColorItem
        // fields are 0, 0 and false.
        colorLiveData.value = listOf("#FFFFFF", "#000000", "#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#00BCD4", "#2196F3", "#5A60E0", "#9C27B0", "#E91E63", "#9E9E9E")
            .map { ColorItem(0, 0, Color.parseColor(it), false) }
    }
}
