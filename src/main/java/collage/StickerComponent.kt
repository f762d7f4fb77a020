/*
 * Holds a sticker as BitmapLayerData and shows that data's bitmap. Both setters replace the data
 * and the drawn bitmap together, and copyFor gives a new sticker the same data.
 */
package collage

import android.content.Context
import component.LayerComponent
import layer.BitmapLayerData

/** A sticker: a bitmap layer whose content comes as [BitmapLayerData]. */
class StickerComponent : BitmapComponent(null) {
    var layerData = BitmapLayerData()
        private set

    fun setLayerData(data: BitmapLayerData) {
        layerData = data
        bitmap = data.bitmap
    }

    fun setData(data: BitmapLayerData) = setLayerData(data)

    override fun copyFor(context: Context): LayerComponent = StickerComponent().also { it.setLayerData(layerData) }
}
