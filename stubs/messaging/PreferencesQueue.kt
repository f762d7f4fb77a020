// Stands in for Firebase Messaging's internal preference-backed queue (Firebase is not served).
package messaging

class PreferencesQueue(
    @JvmField val preferences: Any,
    @JvmField val queueName: String,
    @JvmField val separator: Any
) {
    @JvmField val items: Any = java.util.ArrayDeque<String>()
}
