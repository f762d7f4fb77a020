// Stands in for Firebase Sessions' subscriber registry (not served): no subscribers.
package subscribers

import kotlin.coroutines.Continuation

class SubscriberRegistry {
    fun getSubscribers(continuation: Continuation<Any?>): Any? = emptyMap<String, Any>()

    companion object {
        @JvmField
        val INSTANCE = SubscriberRegistry()
    }
}
