// Reaches room-runtime's MultiInstanceInvalidationService client-name map (Kotlin-internal there, public in bytecode).
package app.camera.coroutine;

import androidx.room.MultiInstanceInvalidationService;
import java.util.Map;

public final class RoomServiceNames {
    private RoomServiceNames() {}

    public static Map<Integer, String> clientNames(MultiInstanceInvalidationService service) {
        return service.getClientNames$room_runtime_release();
    }
}
