/*
 * Implements the camera gallery DAO over tb_camera with hand-built SQL. Each operation runs
 * through performSuspending with read-only false and in-transaction true, prepares its statement,
 * binds positional parameters and closes the statement in finally. Both imgUrl updates share one
 * helper that binds the new value at index 1 and lets the caller bind the WHERE key at index 2.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import ch.CameraDao
import dh.GalleryItem
import kotlin.reflect.KClass

class CameraDao_Impl(override val db: RoomDatabase) : CameraDao {
    override suspend fun insertCamera(item: GalleryItem): Long =
        performSuspending(db, false, true) { connection ->
            val statement = connection.prepare(
                "INSERT INTO tb_camera (imgUrl, type, favorite, savedTime) VALUES (?, ?, ?, ?)"
            )
            try {
                statement.bindText(1, item.imgUrl)
                statement.bindText(2, item.type)
                // favorite is stored as 1 for true and 0 for false.
                statement.bindLong(3, if (item.favorite) 1L else 0L)
                statement.bindLong(4, item.savedTime)
                statement.step()
            } finally {
                statement.close()
            }
            // Runs on the same connection right after the insert, so last_insert_rowid gives the
            // new row's id; getLong is the block's last expression and becomes the return value.
            val last = connection.prepare("SELECT last_insert_rowid()")
            try {
                last.step()
                last.getLong(0)
            } finally {
                last.close()
            }
        }

    /**
     * A null imgUrl makes this a no-op, because update returns before opening a transaction.
     */
    override suspend fun updateCamera(item: GalleryItem, imgUrl: String?) =
        update("UPDATE tb_camera SET imgUrl = ? WHERE id = ?", imgUrl) { bindLong(2, item.id) }

    /**
     * Rewrites every row whose imgUrl equals the old path, not just one.
     */
    override suspend fun updateImage(imgUrl: String, value: String?) =
        update("UPDATE tb_camera SET imgUrl = ? WHERE imgUrl = ?", value) { bindText(2, imgUrl) }

    override suspend fun deleteCamera(id: Long) {
        performSuspending(db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM tb_camera WHERE id = ?")
            try {
                statement.bindLong(1, id)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    private suspend fun update(sql: String, value: String?, bindKey: androidx.sqlite.SQLiteStatement.() -> Unit) {
        // A null new value returns without touching the database.
        if (value == null) return
        performSuspending(db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, value)
                // The receiver lambda binds the WHERE key at index 2 on this same statement,
                // before step runs.
                statement.bindKey()
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
