package layer

import android.graphics.Bitmap

/** Content of a bitmap layer; a fixed one ([isFixed]) is the base image merged into saves. */
data class BitmapLayerData(val bitmap: Bitmap? = null, val isFixed: Boolean = false) {
    val isBase get() = isFixed
}
