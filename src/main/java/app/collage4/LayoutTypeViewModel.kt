package app.collage4

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ColorItem
import app.model.LayoutItem
import app.pattern.PatternKind

/** Lists of the border panel: the layouts PatternFactory defines for a photo count, and the border colours. */
class LayoutTypeViewModel : ViewModel() {
    val layoutTypes = MutableLiveData<List<LayoutItem>>()
    val borderColors = MutableLiveData<List<ColorItem>>()

    fun loadLayoutTypes(count: Int) {
        // PatternFactory has kinds A-O for 2 photos, A-L for 4 and A-J for the other counts.
        val last = when (count) { 2 -> PatternKind.O; 4 -> PatternKind.L; else -> PatternKind.J }
        layoutTypes.value = PatternKind.entries.filter { it <= last }.map { LayoutItem(it, count) }
    }

    /** Entry 3 opens the colour picker; the others are preset colours. */
    fun loadBorderColors() {
        val presets = intArrayOf(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA)
        borderColors.value = listOf(ColorItem(Color.LTGRAY, 3)) + presets.mapIndexed { i, c -> ColorItem(c, 4 + i) }
    }
}
