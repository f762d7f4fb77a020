// Stands in for Room's invalidation-tracker internals under minified names (room-runtime keeps them internal).
package e3

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Declares field shapes only: none of Room's tracking logic runs here, as every behaviour is left
 * abstract.
 */
abstract class TableObserver {
    abstract fun a(tables: Set<String>)
}

abstract class a0_2 : TableObserver()

class j0_2(val a: TableObserver, val c: Array<String>, val d: Set<String>)

class ObserverRegistry {
    val e = ReentrantLock()
    val d = LinkedHashMap<Any, j0_2>()
}

class c0_2(val b: ObserverRegistry) {
    val h = MutableSharedFlow<Set<String>>()
}

class TableStates(size: Int) {
    val a = ReentrantLock()
    val e = ReentrantLock()
    val b = LongArray(size)
    val c = BooleanArray(size)
    var d = false
    var f = false
}

abstract class f1_2(val h: TableStates) {
    abstract fun f()
}

enum class f0_2 { NO_OP, ADD, REMOVE }

enum class d1_2 { IMMEDIATE }

class o1_2(val operations: Array<f0_2>, val tracker: f1_2, val connection: e1_2, val unused: Any?)

abstract class e1_2 {
    abstract fun c(): Boolean
    abstract fun b(mode: d1_2, block: o1_2): Any?
}

abstract class o0_2
