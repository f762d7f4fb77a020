/*
 * Glide RequestListener that runs onSuccess when a drawable is ready and onError when loading
 * fails.
 */
package app.util

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener that runs [onSuccess] or [onError]; [mode] tells the calling site apart.
 */
class ImageLoadBranchCallback(
    private val onError: () -> Any?,
    private val onSuccess: () -> Any?,
    private val mode: Int
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves the event unhandled, so Glide still delivers the drawable to its
        // target after onSuccess runs.
        return when (mode) {
            0 -> { onSuccess.invoke(); false }
            else -> { onSuccess.invoke(); false }
        }
    }

    override fun onLoadFailed(
        error: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // False here likewise lets Glide go on to show an error drawable if the request set one.
        return when (mode) {
            0 -> { onError.invoke(); false }
            else -> { onError.invoke(); false }
        }
    }
}
