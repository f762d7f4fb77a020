// Stand-in for dev.eren.removebg.RemoveBg (on-device U2Net model, not served): same API; instead of
// the model it clears the pixels close to the mean border colour, and emits null when nothing is left.
package dev.eren.removebg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.math.abs

class RemoveBg(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun clearBackground(bitmap: Bitmap): Flow<Bitmap?> = flow {
        val w = bitmap.width
        val h = bitmap.height
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        val border = (0 until w).flatMap { listOf(px[it], px[(h - 1) * w + it]) } +
            (0 until h).flatMap { listOf(px[it * w], px[it * w + w - 1]) }
        val r = border.sumOf { Color.red(it) } / border.size
        val g = border.sumOf { Color.green(it) } / border.size
        val b = border.sumOf { Color.blue(it) } / border.size
        var kept = 0
        for (i in px.indices) {
            val c = px[i]
            if (abs(Color.red(c) - r) + abs(Color.green(c) - g) + abs(Color.blue(c) - b) < 60) px[i] = 0 else kept++
        }
        emit(if (kept == 0) null else Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888))
    }.flowOn(Dispatchers.Default)
}
