package collage

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * A collage layer as a draft keeps it (JSON; adapters.ObjectTypeAdapter records the concrete
 * kind): its image and its placement. SuspendBlock's draft restore turns it back into a layer.
 */
abstract class SerializedItem(var content: Bitmap? = null, var transform: Matrix? = null) {
    open fun toLayer() = RestoredLayer()
}

/** A restored draft layer: [content] shown with [transform] once it is on the collage. */
class RestoredLayer : BitmapComponent(null) {
    var content: Bitmap?
        get() = bitmap
        set(value) { bitmap = value }
    var transform: Matrix? = null
}
