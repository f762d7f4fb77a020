// Stands in for the minified androidx.sqlite framework open-helper internals (lazy SQLiteOpenHelper).
package o3

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

abstract class c_2 {
    abstract val a: Context
    abstract val b: String?
    abstract val c: Any?
    abstract val d: Boolean
    abstract val e: Boolean
    abstract val g: Boolean

    /** Holds the wrapped database. */
    class b_2(@JvmField var db: Any?)

    class c_3(context: Context, name: String?, ref: b_2, callback: Any?, allowDataLossOnRecovery: Boolean) :
        SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {}
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
