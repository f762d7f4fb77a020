/*
 * Wraps Glide in two calls. loadImage puts a link into an ImageView and reports the outcome
 * through ImageLoadCallback, and preloadImage decodes a link to a Bitmap passed to
 * PreloadCallback. The ImageLoader object repeats both as @JvmStatic members.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import app.camera2.PreloadCallback
import com.bumptech.glide.Glide

fun preloadImage(context: Context, link: String?, onLoaded: (Bitmap) -> Unit) {
    Glide.with(context).asBitmap().load(link).into(PreloadCallback(onLoaded, 2))
}

fun ImageView.loadImage(link: String, onSuccess: () -> Unit, onError: () -> Unit) {
    Log.d("ImageLoader", "Start loading image: $link")
    // ImageLoadCallback's constructor lists onError before onSuccess, matching the order passed
    // here.
    Glide.with(context).load(link).dontTransform().listener(ImageLoadCallback(link, onError, onSuccess)).into(this)
}

/** loadImage called through one name. */
object ImageLoader {
    @JvmStatic
    fun loadImage(view: ImageView, link: String, onSuccess: () -> Unit, onError: () -> Unit) = view.loadImage(link, onSuccess, onError)

    /** The image at [link] as a bitmap for [onLoaded] (the photo editor's form). */
    @JvmStatic
    fun loadImage(context: Context, link: String, onLoaded: (Bitmap) -> Unit) = preloadImage(context, link, onLoaded)

    /**
     * Fully qualified so the call reaches the top-level function; unqualified, it would resolve to
     * this member and recurse.
     */
    @JvmStatic
    fun preloadImage(context: Context, link: String?, onLoaded: (Bitmap) -> Unit) = app.util.preloadImage(context, link, onLoaded)
}
