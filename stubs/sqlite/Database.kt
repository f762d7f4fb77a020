// Stands in for Room's auto-closing SupportSQLiteDatabase wrapper under its minified name
// (androidx.lifecycle.l1 cases 8 and 9), which room-runtime keeps internal.
package sqlite

import androidx.sqlite.db.SupportSQLiteStatement

abstract class Database {
    abstract fun update(values: android.content.ContentValues, args: Array<Any?>): Int
    abstract fun compileStatement(sql: String): SupportSQLiteStatement
}
