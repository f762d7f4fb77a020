// Stands in for minified Room runtime internals (transactions, shared statements, lazy values).
package e3

/** begin (c), mark successful (u), end (h) a transaction; b asserts off the main thread. */
abstract class RoomTx {
    abstract fun b()
    abstract fun c()
    abstract fun u()
    abstract fun h()
}

interface Statement { fun E(): Any? }

abstract class SharedStatement {
    abstract fun a(): Statement
    abstract fun d(statement: Statement)
}

abstract class z0_2 { abstract fun b(): Any? }

/** A merged builder lambda of the serialization descriptors. */
class b_2(@JvmField val owner: Any?, @JvmField val kind: Int)
