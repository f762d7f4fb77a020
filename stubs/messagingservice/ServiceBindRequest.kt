// Stands in for Firebase Messaging's internal service bind request (Firebase is not served).
package messagingservice

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class ServiceBindRequest(@JvmField val intent: Intent) {
    @JvmField val taskCompletionSource = TaskCompletionSource<Void?>()
}
