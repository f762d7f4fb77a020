package layer

import android.graphics.Bitmap
import collage.TemplateMode

/** State of a template image slot of the canvas. */
data class LayerState(
    val path: String? = null,
    val bitmap: Bitmap? = null,
    val mode: TemplateMode = TemplateMode.FILL,
    val index: Int = 0,
    val isSelected: Boolean = false,
    val isLocked: Boolean = false,
    val rotation: Float = 0f,
)
