package restore

import android.app.Activity
import collage.CollageState
import collage.RestoredLayer
import com.v1.hdcamera.zoomcamera.procam.ui.collage_maker.activity.CollageMakerReskin2Activity
import kotlinx.coroutines.CoroutineScope

/** Draft restore (SuspendBlock), on the main thread: puts the rebuilt layers on the collage at their stored places. */
class RestoreLayersBlock(
    private val activity: Activity,
    private val state: CollageState,
    private val layers: List<Any?>,
    unused: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val layout = (activity as CollageMakerReskin2Activity).binding.dynamicPhotoLayout
        for (layer in layers.filterIsInstance<RestoredLayer>()) {
            layout.addComponent(layer)
            layer.transform?.let { layer.matrix.set(it) }
        }
        layout.invalidate()
        return Unit
    }
}
