// Stands in for the minified WorkManager WorkSpec DAO.
package l4

abstract class s_2 {
    abstract val a: e3.RoomTx
    abstract val m: e3.SharedStatement
}
