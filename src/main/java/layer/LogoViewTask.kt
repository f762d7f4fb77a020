package layer

import android.graphics.Bitmap
import background.BackgroundSpec
import collage.LogoBackgroundType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView

/**
 * A background change run on the canvas; [kind]: 0 back to the unfiltered photo, 2 load the
 * image at the URL [data] as background, 3 use the bitmap [data] as background. [onDone] gets
 * the background bitmap.
 */
class LogoViewTask(
    private val view: LogoView,
    private val data: Any?,
    private val onDone: ((Any?) -> Unit)?,
    private val kind: Int,
) : Runnable {
    constructor(view: LogoView, kind: Int) : this(view, null, null, kind)

    override fun run() {
        when (kind) {
            0 -> view.sourceBitmap?.let { setImage(it) }
            2 -> Glide.with(view).asBitmap().load(data as String).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = setImage(resource)
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
            })
            else -> setImage(data as Bitmap)
        }
    }

    private fun setImage(bitmap: Bitmap) {
        val background = view.backgroundComponent ?: return
        background.setBackgroundSpec(BackgroundSpec(bitmap, type = LogoBackgroundType.IMAGE))
        view.invalidate()
        onDone?.invoke(bitmap)
    }
}
