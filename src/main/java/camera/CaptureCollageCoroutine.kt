package camera

import android.util.Size
import app.camera.BaseCameraManager
import app.camera.CollagePhotoProcessor
import app.camera.DispatchedAction
import androidx.lifecycle.l1
import kotlinx.coroutines.CoroutineScope

/**
 * One collage shot: the photo fills the next slot of the overlay. When every slot is full the
 * collage is composed at the frame's size and saved (DispatchedAction kind 0), the path going to
 * [onSaved] and the slots emptied; otherwise [onSaved] gets null.
 */
fun CaptureCollageCoroutine(manager: BaseCameraManager, onSaved: l1, unused: Nothing?): suspend CoroutineScope.() -> Unit = {
    CollagePhotoProcessor(manager) { bitmap ->
        val overlay = manager.focusOverlay
        if (bitmap == null || overlay == null || !overlay.fillNextSlot(bitmap)) {
            onSaved.invoke(null)
        } else if (overlay.nextSlotSize != null) {
            onSaved.invoke(null)
        } else {
            DispatchedAction(manager, Size(overlay.width, overlay.height), onSaved, 0).invoke()
            overlay.resetSlots()
        }
    }.process()
}
