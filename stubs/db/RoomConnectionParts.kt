// Stands in for Room's connection-pool internals (minified, not public in room-runtime).
package db

import kotlin.coroutines.Continuation

abstract class TransactionRunner {
    abstract fun isOpen(): Boolean
    abstract fun inTransaction(): Boolean
    abstract fun useConnection(readOnly: Boolean, block: Any?, continuation: Continuation<Any?>): Any?
}

class QueryBlock
