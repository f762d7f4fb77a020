package app.sqlite

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A basic implementation of [SupportSQLiteQuery] that receives the query and
 * bind arguments as a constructor parameter.
 */
public class SimpleSQLiteQuery(private val query: String,
    private val bindArgs: Array<Any?>?,
) : SupportSQLiteQuery {

    /**
     * Constructs a new simple query with the given SQL and no arguments.
     *
     * @param query The SQL query to execute.
     */
    public constructor(query: String) : this(query, null)

    override val sql: String get() = query

    override val argCount: Int get() = bindArgs?.size ?: 0

    override fun bindTo(statement: SupportSQLiteProgram) {
        bind(statement, bindArgs)
    }

    public companion object {
        /**
         * Binds the given arguments to the given sqliteProgram.
         *
         * @param statement The program to bind the arguments to
         * @param bindArgs The list of bind arguments
         */
        @JvmStatic public fun bind(statement: SupportSQLiteProgram, bindArgs: Array<Any?>?) {
            // A null array binds nothing, and an empty array binds nothing through the loop below.
            if (bindArgs == null) {
                return
            }
            // SQLite bind indexes start at 1, so array element 0 binds to index 1.
            bindArgs.forEachIndexed { index, arg ->
                val bindIndex = index + 1
                // Float widens to Double, all integer types widen to Long, and Boolean binds as 1
                // or 0. Any other type throws IllegalArgumentException, after earlier arguments
                // have already been bound.
                when (arg) {
                    null -> statement.bindNull(bindIndex)
                    is ByteArray -> statement.bindBlob(bindIndex, arg)
                    is Float -> statement.bindDouble(bindIndex, arg.toDouble())
                    is Double -> statement.bindDouble(bindIndex, arg)
                    is Long -> statement.bindLong(bindIndex, arg)
                    is Int -> statement.bindLong(bindIndex, arg.toLong())
                    is Short -> statement.bindLong(bindIndex, arg.toLong())
                    is Byte -> statement.bindLong(bindIndex, arg.toLong())
                    is String -> statement.bindString(bindIndex, arg)
                    is Boolean -> statement.bindLong(bindIndex, if (arg) 1 else 0)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $bindIndex Supported types: Null, ByteArray," +
                            " Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }

}
