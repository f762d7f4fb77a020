// Stands in for the minified Room open-helper delegate (its version and its create/open/upgrade steps).
package app.sqlite

abstract class c_2(@JvmField val version: Int) {
    abstract fun c(db: o3.b_2)
    abstract fun e(db: o3.b_2)
    abstract fun f(db: o3.b_2, oldVersion: Int, newVersion: Int)
}
