/*
 * Opens a Room database with one table, tb_camera, at schema version 1. On a fresh database Room
 * calls createAllTables, which writes the table and stores the identity hash in room_master_table.
 * onValidateSchema compares the expected column layout with the table actually on disk and rejects
 * any mismatch. onOpen hands the connection to the database's invalidation tracker, and
 * onPostMigrate drops FTS sync triggers after a migration.
 */
package data.room.migration

import com.v1.hdcamera.zoomcamera.procam.data.database.CameraRoomDatabase_Impl
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

class CameraRoomOpenDelegate(val database : CameraRoomDatabase_Impl) :
    RoomOpenDelegate(1, "cb5247130e2cddc61df5375cec3396ef", "cd0a009cfcb17d26a08b9b1a2bb81563")
{
    override fun createAllTables(connection : SQLiteConnection) {
com.bumptech.glide.d_2.u(connection, "CREATE TABLE IF NOT EXISTS `tb_camera` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `savedTime` INTEGER NOT NULL)")
com.bumptech.glide.d_2.u(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
// The hash in row 42 must equal the first hash passed to the constructor. Room compares the stored
// value with it when the database is opened.
com.bumptech.glide.d_2.u(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb5247130e2cddc61df5375cec3396ef')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
com.bumptech.glide.d_2.u(connection, "DROP TABLE IF EXISTS `tb_camera`")
    }

    override fun onCreate(connection : SQLiteConnection) {
    }

    override fun onOpen(connection : SQLiteConnection) {
database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection : SQLiteConnection) {
    }

    override fun onPostMigrate(connection : SQLiteConnection) {
dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection : SQLiteConnection): RoomOpenDelegate.ValidationResult {
val columnsTbCamera = LinkedHashMap<String,TableInfo.Column>()
// The fourth argument is the primary-key position. id is the first key column, and every other
// column passes 0.
columnsTbCamera.put("id",TableInfo.Column("id","INTEGER",true,1,null,1))
columnsTbCamera.put("imgUrl",TableInfo.Column("imgUrl","TEXT",true,0,null,1))
columnsTbCamera.put("type",TableInfo.Column("type","TEXT",true,0,null,1))
columnsTbCamera.put("favorite",TableInfo.Column("favorite","INTEGER",true,0,null,1))
columnsTbCamera.put("savedTime",TableInfo.Column("savedTime","INTEGER",true,0,null,1))
val foreignKeysTbCamera = LinkedHashSet<TableInfo.ForeignKey>()
val indicesTbCamera = LinkedHashSet<TableInfo.Index>()
val infoTbCamera = TableInfo("tb_camera",columnsTbCamera,foreignKeysTbCamera,indicesTbCamera)
val existingTbCamera = TableInfo.Companion.read(connection,"tb_camera")
// The comparison covers columns, foreign keys and indices. Any difference, for example a missing
// savedTime column, gives a failing result whose message prints both layouts.
if (infoTbCamera != existingTbCamera) {
    return RoomOpenDelegate.ValidationResult(false, "tb_camera(com.v1.hdcamera.zoomcamera.procam.data.database.model.CameraModel).\n Expected:\n" + infoTbCamera + "\n Found:\n" + existingTbCamera)
}
// Reached only when the table on disk matches the expected layout exactly.
return RoomOpenDelegate.ValidationResult(true, null)
    }
}
