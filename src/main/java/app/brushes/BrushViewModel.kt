/*
 * Builds the background panel's colour list and publishes it through items.
 */
package app.brushes

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import item.ColorItem

/** The background panel's colours: "none", "pick", then the presets. */
class BrushViewModel : BaseViewModel() {
    val items = MutableLiveData<List<ColorItem>>()

    fun load() {
        val presets = intArrayOf(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY)
        // postValue allows load to be called from any thread. The list holds two ColorItem(0, n)
        // entries and then the nine presets, eleven items in all.
        items.postValue(listOf(ColorItem(0, 1), ColorItem(0, 2)) + presets.map { ColorItem(it) })
    }
}
