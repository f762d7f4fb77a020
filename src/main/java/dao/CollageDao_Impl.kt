/*
 * Inserts ImageRepository rows into tb_collage_maker through a Room insert adapter inside a
 * writing transaction and returns the id of the new row.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ch.CollageDao
import data.ImageRepository
import kotlin.reflect.KClass

/** Hand-written Room DAO of tb_collage_maker (room-compiler does not run). */
class CollageDao_Impl(@JvmField val database: RoomDatabase) : CollageDao {
    private val insertAdapter = object : EntityInsertAdapter<ImageRepository>() {
        // nullif(?, 0) turns the default id 0 into NULL so SQLite assigns the rowid; any other id
        // is stored as given, and a conflicting row aborts the statement.
        override fun createQuery() =
            "INSERT OR ABORT INTO `tb_collage_maker` (`id`,`name`,`imgUrl`,`type`,`favorite`,`savedTime`,`originalPath`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ImageRepository) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            // path and folder fill the imgUrl and type columns.
            statement.bindText(3, entity.path)
            statement.bindText(4, entity.folder)
            statement.bindLong(5, if (entity.isFavorite) 1L else 0L)
            statement.bindLong(6, entity.savedTime)
            val original = entity.originalPath
            // originalPath is optional, so it is bound as SQL NULL when absent.
            if (original == null) statement.bindNull(7) else statement.bindText(7, original)
        }
    }

    override suspend fun insert(item: ImageRepository): Long =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, item) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
