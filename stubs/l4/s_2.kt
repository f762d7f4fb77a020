// Stands in for the minified WorkManager WorkSpec DAO: WorkSpecDao_Impl's database and prepared
// statements are private in work-runtime.
package l4

abstract class s_2 {
    abstract val a: e3.RoomTx
    abstract val m: e3.SharedStatement
}
