package bitmaps

import android.graphics.Bitmap

/** This bitmap scaled down (never up) to fit in [maxWidth] x [maxHeight], keeping its ratio. */
fun Bitmap.resizeToFit(maxWidth: Int, maxHeight: Int): Bitmap {
    val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height, 1f)
    if (scale >= 1f) return this
    return Bitmap.createScaledBitmap(this, (width * scale).toInt().coerceAtLeast(1), (height * scale).toInt().coerceAtLeast(1), true)
}
