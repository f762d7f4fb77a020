package app.camera2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target handing the loaded bitmap to [handler] ([kind] 3 is the only form). */
class HandlerCallback(private val handler: (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = handler(resource)
    override fun onLoadCleared(placeholder: Drawable?) {}
}
