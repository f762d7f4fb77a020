/*
 * Glide RequestListener that logs each load result with its link under the ImageLoader tag, then
 * runs the matching callback.
 */
package app.util

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadCallback(
    private val link: String,
    private val onError: () -> Unit,
    private val onSuccess: () -> Unit
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        Log.d("ImageLoader", "Image loaded successfully: $link")
        onSuccess.invoke()
        // False means not consumed, so Glide still sets the drawable on the target.
        return false
    }

    override fun onLoadFailed(
        error: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The error may be null, which Log.e accepts; the message is then logged without a stack
        // trace.
        Log.e("ImageLoader", "Image load failed: $link", error)
        onError.invoke()
        return false
    }
}
