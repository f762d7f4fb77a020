package textstyle

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

// The colour pickers under the names androidx.lifecycle.l1 casts to (cases 5 and 6).
typealias ColorPickerFragment = app.adjust.EditBackgroundFragment

/** Colours of a text layer: fill, stroke, shadow. */
data class TextColors(val textColor: Int = 0, val strokeColor: Int = 0, val shadowColor: Int = 0)

class TextColorState {
    val textState = MutableLiveData<TextColors>()
    val isChanged = MutableLiveData<Boolean>()
}

class SelectedColorState {
    val selectedColor = MutableLiveData<Int>()
}

/** Text colour panel (l1 case 6): [ColorTarget] picks which colour of the text a pick sets. */
abstract class TextColorFragment : Fragment() {
    abstract val colorViewModel: SelectedColorState
    abstract fun textViewModel(): TextColorState
    fun currentTextState() = textViewModel().textState.value ?: TextColors()
}
