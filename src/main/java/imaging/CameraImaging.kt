package imaging

import android.graphics.Bitmap
import android.graphics.Matrix

/** Degrees to turn a capture upright: the relative orientation, mirrored for the front lens. */
fun rotationFor(orientation: Int, isFront: Boolean) = if (isFront) (360 - orientation) % 360 else orientation

fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
    if (degrees % 360 == 0) return bitmap
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
}

/** The width x height of a collage output. */
typealias PhotoSize = android.util.Size
