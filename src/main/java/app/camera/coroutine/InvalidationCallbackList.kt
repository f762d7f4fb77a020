package app.camera.coroutine

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

/**
 * Removes the service's entry for a callback once the process holding that callback has died.
 */
class InvalidationCallbackList(val service: MultiInstanceInvalidationService) :
    RemoteCallbackList<IMultiInstanceInvalidationCallback>() {

    override fun onCallbackDied(callback: IMultiInstanceInvalidationCallback, cookie: Any) {
        // The cookie must be an Int; it is the key removed from service.b for the dead callback.
        service.b.remove(cookie as Int)
    }
}
