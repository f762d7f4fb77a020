package job

import collage.BitmapComponent
import com.v1.hdcamera.zoomcamera.procam.custom.logoView.LogoView
import component.DrawView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Copies the drawing (off the main thread) and adds it to the canvas as a full-size layer, then runs [onDone]. */
class SaveDrawJob(
    private val view: DrawView,
    private val onDone: () -> Any?,
    private val logoView: LogoView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val copy = view.drawing()?.let { it.copy(it.config ?: android.graphics.Bitmap.Config.ARGB_8888, false) }
        withContext(Dispatchers.Main) {
            if (copy != null && !view.bounds.isEmpty) logoView.addComponent(BitmapComponent(copy).also { it.isSelected = false })
            onDone()
        }
    }
}
