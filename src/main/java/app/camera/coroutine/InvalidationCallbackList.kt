package app.camera.coroutine

import android.os.RemoteCallbackList
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.MultiInstanceInvalidationService

/**
 * Removes the service's entry for a callback once the process holding that callback has died.
 */
@OptIn(androidx.room.ExperimentalRoomApi::class)
class InvalidationCallbackList(val service: MultiInstanceInvalidationService) :
    RemoteCallbackList<IMultiInstanceInvalidationCallback>() {

    override fun onCallbackDied(callback: IMultiInstanceInvalidationCallback, cookie: Any) {
        // The cookie must be an Int; it is the key removed from the service's client names for the dead callback.
        RoomServiceNames.clientNames(service).remove(cookie as Int)
    }
}
