/*
 * Decodes an image from a content Uri in two passes. The first pass reads only the bounds, to pick
 * a power-of-two sample size. The second pass decodes at that sample size, and a final exact
 * downscale brings the longer side to max. Any exception in these steps makes decode return null.
 */
package handlers

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Decodes the image at [uri] to a bitmap of at most 1080 px a side (null if it can't be read). */
class UriBitmapLoader(private val uri: String, private val context: Context, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Bitmap? {
    /**
     * The string is parsed to a Uri on every call, and the default max of 1080 applies.
     */
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = decode(context, Uri.parse(uri))

    companion object {
        const val MAX_SIZE = 1080

        fun decode(context: Context, uri: Uri, max: Int = MAX_SIZE): Bitmap? = runCatching {
            val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // This pass reads bounds only and allocates no pixels. If the stream can't be opened,
            // the size fields stay unset and sample stays 1.
            context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // Doubles the sample while halving once more would still leave a side at or above max.
            // For example, 4000x3000 with max 1080: 4000/2 = 2000 ≥ 1080, so sample becomes 2;
            // then 4000/4 = 1000 and 3000/4 = 750, so it stops at 2 and decodes 2000x1500.
            while (bounds.outWidth / (sample * 2) >= max || bounds.outHeight / (sample * 2) >= max) sample *= 2
            val opts = android.graphics.BitmapFactory.Options().apply { inSampleSize = sample }
            val bmp = context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it, null, opts) }
                ?: return null
            // The scale is capped at 1, so small images are never enlarged. For example, 2000x1500
            // gives 1080/2000 = 0.54, which scales to 1080x810.
            val scale = minOf(1f, max.toFloat() / maxOf(bmp.width, bmp.height))
            // coerceAtLeast(1) keeps a very thin image from getting a zero side, which
            // createScaledBitmap rejects.
            if (scale < 1f) Bitmap.createScaledBitmap(bmp, (bmp.width * scale).toInt().coerceAtLeast(1), (bmp.height * scale).toInt().coerceAtLeast(1), true) else bmp
        }.getOrNull()
    }
}
