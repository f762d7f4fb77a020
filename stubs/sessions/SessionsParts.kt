// Stands in for Firebase Sessions internals (firebase-sessions, not served): the lifecycle-listener
// setup and the foreground session update that SuspendBlock cases 7 and 8 copy.
package sessions

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class FirebaseAppRef {
    val backgroundListeners = ArrayList<Any>()
    /**
     * Never throws, unlike FirebaseApp, which throws once the app is deleted.
     */
    fun checkNotDeleted() {}
}

class SettingsSource {
    fun isSessionsEnabled(): Boolean? = null
}

class SessionsSettings {
    val localOverrides = SettingsSource()
    val remoteSettings = SettingsSource()
    fun updateSettings(continuation: Continuation<Any?>): Any? = Unit
}

class ActivityHolder(val app: FirebaseAppRef, val settings: SessionsSettings)

class SessionDetails(val sessionId: String)

data class SessionState(val details: SessionDetails, val backgroundTime: Any?)

class SessionGenerator {
    /**
     * Returns its argument unchanged, whereas Firebase's SessionGenerator makes a new session with
     * a fresh id.
     */
    fun generateNewSession(current: SessionDetails) = current
}

class StateStore {
    fun update(block: Any?, continuation: Continuation<Any?>): Any? = Unit
}

class EventPublisher(val backgroundContext: CoroutineContext)

enum class SessionReason { FALLBACK }

class SessionUpdater(val stateStore: StateStore, val generator: SessionGenerator, val publisher: Any, var currentState: SessionState?) {
    fun isExpired(state: SessionState) = false

    companion object {
        fun notifySubscribers(updater: SessionUpdater, sessionId: String, reason: SessionReason, continuation: Continuation<Any?>): Any? = Unit
    }
}

class ForegroundBlock(val updater: SessionUpdater, val unused: Any?, val kind: Int)

class PublishBlock(val publisher: EventPublisher, val session: SessionDetails, val unused: Any?)
