// Stands in for Room's invalidation observer map internals (minified, not public in room-runtime).
package app.camera.coroutine

import kotlin.coroutines.Continuation

class ObserverTable {
    companion object {
        fun refreshTables(table: ObserverTable, continuation: Continuation<Any?>): Any? = Unit
    }
}
