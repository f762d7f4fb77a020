/*
 * Adapts a Glide bitmap load to a plain callback, handing each ready bitmap to onLoaded as it
 * arrives.
 */
package app.camera2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target that hands a loaded bitmap to onLoaded. */
class PreloadCallback(private val onLoaded: (Bitmap) -> Unit, private val kind: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onLoaded(resource)

    /**
     * Nothing is released here, because this target keeps no reference to the bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
