package collage

import android.content.Context
import component.LayerComponent
import layer.BitmapLayerData
import layer.LayerState

/**
 * An image layer: the photo being edited (fixed: merged into the background on save) or a
 * template slot. With [LayerSettings.fitCenter] the canvas fits it inside its bounds on layout.
 */
class ImageLayerComponent : BitmapComponent(null) {
    class LayerSettings(@JvmField var fitCenter: Boolean = true)

    var imageData = BitmapLayerData()
        private set
    val properties get() = imageData
    @JvmField val settings = LayerSettings()
    var layerState = LayerState()
        private set

    fun updateImageData(data: BitmapLayerData) {
        imageData = data
        bitmap = data.bitmap
    }

    fun updateLayerState(state: LayerState) {
        layerState = state
        state.bitmap?.let { bitmap = it }
    }

    fun getLayerWidth() = width
    fun getLayerHeight() = height

    /** Drops any move, scale or rotation. */
    fun resetPosition() = matrix.reset()

    /** Takes the bitmap again from the current image data. */
    fun refresh() {
        imageData.bitmap?.let { bitmap = it }
    }

    override fun copyFor(context: Context): LayerComponent = ImageLayerComponent().also {
        it.updateImageData(imageData)
        it.layerState = layerState
        it.settings.fitCenter = settings.fitCenter
    }
}
