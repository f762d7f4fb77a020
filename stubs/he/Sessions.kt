// Stands in for Firebase Sessions' minified session-data store parts (Firebase is not served).
package he

/** The session store; [a] makes the replacement session data. */
abstract class m0_2 {
    abstract val a: Factory
    fun interface Factory { fun a(previous: Any?): Any? }
}

/** Session data. */
class l0_2(@JvmField val a: Any?)
