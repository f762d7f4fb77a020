/*
 * Runs as a coroutine block that copies the collage view's drawing. Then, on the main thread, it
 * adds that copy to the photo layout as a new layer and calls the completion callback.
 */
package drawing

import collage.BitmapWrapper
import collage.CollageView
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import component.ComponentAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the whole drawing of [view] as a layer of [layout], then runs [onDone] (on the main thread). */
class DrawingSaveTask(
    private val view: CollageView,
    private val onDone: () -> Any,
    private val layout: DynamicPhotoLayout,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The layer gets its own copy, in the source's config or ARGB_8888. With no drawing, the
        // block returns and onDone is never called.
        val drawing = view.drawing()?.let { it.copy(it.config ?: android.graphics.Bitmap.Config.ARGB_8888, false) } ?: return
        withContext(Dispatchers.Main) {
            ComponentAction(layout, BitmapWrapper(drawing), 0, 0, 1).invoke()
            onDone()
        }
    }
}
