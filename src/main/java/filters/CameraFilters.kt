/*
 * Recolours a bitmap through a colour matrix into a new ARGB_8888 bitmap of the same size, drawing
 * at the origin and leaving the source bitmap unchanged.
 */
package filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

/** A copy of [bitmap] drawn through [matrix]. */
fun applyColorMatrix(bitmap: Bitmap, matrix: ColorMatrix): Bitmap {
    val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    Canvas(out).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
    return out
}
