/*
 * A Glide target for a canvas background image. When the image is ready, it sizes the background
 * component to the given width and height and scales the bitmap to the same size. It then swaps
 * the bitmap into a copy of the component's state as an IMAGE background, reports the path and
 * redraws the view.
 */
package logoview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.camera.resize
import app.camera.scaleBitmap
import app.camera.updateState
import collage.BackgroundComponent
import collage.LogoBackgroundType
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import model.ComponentState

/** Puts a loaded image, scaled to the view, into the canvas background, then reports [path] to [callback]. */
class BackgroundLoadCallback(
    private val view: LogoView,
    private val width: Int,
    private val height: Int,
    private val background: BackgroundComponent,
    private val path: String,
    private val callback: (Any?) -> Unit
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The component is resized to the same width and height that the bitmap is scaled to on
        // the next line.
        background.resize(width, height)
        val resized = LogoView.scaleBitmap(resource, width, height)
        // A copy of the current state is made with the scaled bitmap and the IMAGE type; the
        // remaining copyWith arguments are fixed values.
        background.updateState(ComponentState.copyWith(background.state, resized, 0, 0, LogoBackgroundType.IMAGE, null, 0f, 222))
        // The callback receives the source path, not the bitmap, before the view redraws.
        callback.invoke(path)
        view.invalidate()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
