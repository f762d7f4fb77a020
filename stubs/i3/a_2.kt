// Stands in for room-runtime's AutoCloser under its minified name (internal there): the fields the idle-close task reads.
package i3

import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class a_2(@JvmField val f: Long) {
    /** onAutoCloseCallback */
    @JvmField var d: (() -> Unit)? = null
    @JvmField val e = Any()
    /** reference count */
    @JvmField val g = AtomicInteger()
    /** last decrement time (uptime ms) */
    @JvmField val h = AtomicLong()
    /** the open delegate database */
    @JvmField var i: SupportSQLiteDatabase? = null
}
