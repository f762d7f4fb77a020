package app.text

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import style.CanvasState

/**
 * Shared state of the text panel (activity scoped). Several names point at one LiveData: the panel
 * and its Java handlers read the same value under different names.
 */
class TextViewModel : ViewModel() {
    /** The edited text's style. */
    @JvmField val canvasState = MutableLiveData<CanvasState>()
    @JvmField val textStyle: MutableLiveData<CanvasState> = canvasState
    val textStyleState get() = canvasState

    /** Set once the style differs from the one the panel opened with. */
    @JvmField val changed = MutableLiveData<Boolean>()
    @JvmField val styleChanged: MutableLiveData<Boolean> = changed
    val hasChanges get() = changed

    /** Size fraction 0..1 (size bar). */
    @JvmField val scale = MutableLiveData<Float>()
    val sizeState get() = scale

    /** Rotation in degrees from the rotation bar. */
    @JvmField val angle = MutableLiveData<Float>()
    val opacityState get() = angle

    /** A colour picked for the current mode (text, stroke or shadow by EditMode). */
    @JvmField val pickedColor = MutableLiveData<Int?>()
    val rotationState get() = pickedColor

    /** True asks the panel to resync its controls with the style; the panel sets it back to false. */
    @JvmField val textChanged = MutableLiveData<Boolean>()
    val progressVisible get() = textChanged

    @JvmField val seekBarTouched = MutableLiveData<Boolean>()
    /** Asks the host to open the colour picker. */
    @JvmField val dialogVisible = MutableLiveData<Boolean>()
    /** The panel closed. */
    @JvmField val resetEvent = MutableLiveData<Unit>()
    /** Applies a style to the edited text layer (set by the host). */
    var photoEditHandler: ((CanvasState) -> Unit)? = null

    private fun update(f: (CanvasState) -> CanvasState) {
        canvasState.value = f(canvasState.value ?: CanvasState())
        changed.value = true
    }

    fun updateColor(color: Int) = update { it.copy(color = color) }
    fun updateStrokeColor(color: Int) = update { it.copy(strokeColor = color, strokeAlpha = 255) }
    fun updateShadowColor(color: Int) = update { it.copy(shadowColor = color) }
}
