/*
 * Opens the collage maker's Room database, with its single table tb_collage_maker at schema
 * version 1. createAllTables builds the table and stores the identity hash in room_master_table.
 * onValidateSchema checks the table on disk column by column against the layout written here.
 * onOpen hands the connection to the database's invalidation tracker, and onPostMigrate drops FTS
 * sync triggers after a migration. The table SQL in createAllTables and the column list in
 * onValidateSchema describe the same seven columns and must change together.
 */
package data.room.migration

import com.v1.hdcamera.zoomcamera.procam.data.database.MyRoomDatabase_Impl
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class CollageMakerRoomOpenDelegate(val database : MyRoomDatabase_Impl) :
    RoomOpenDelegate(1, "4247d51881ab95c9c00e261a51ea0a33", "36f240e38c6acfad6c871dcd4463a511")
{
    override fun createAllTables(connection : SQLiteConnection) {
// originalPath is the only column without NOT NULL, so it is the only one that may be empty for a
// row.
com.bumptech.glide.d_2.u(connection,  "CREATE TABLE IF NOT EXISTS `tb_collage_maker` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `savedTime` INTEGER NOT NULL, `originalPath` TEXT)")
com.bumptech.glide.d_2.u(connection,  "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
// The hash in row 42 must equal the first constructor hash. Room compares the two when opening the
// file.
com.bumptech.glide.d_2.u(connection,  "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4247d51881ab95c9c00e261a51ea0a33')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
com.bumptech.glide.d_2.u(connection,  "DROP TABLE IF EXISTS `tb_collage_maker`")
    }

    override fun onCreate(connection : SQLiteConnection) {
    }

    override fun onOpen(connection : SQLiteConnection) {
// Registering the connection here lets the database's invalidation tracker follow changes to
// tb_collage_maker.
database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection : SQLiteConnection) {
    }

    override fun onPostMigrate(connection : SQLiteConnection) {
dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection : SQLiteConnection): RoomOpenDelegate.ValidationResult {
val columnsTbCollageMaker = LinkedHashMap<String,TableInfo.Column>()
// The fourth argument is the primary-key position. Only id passes 1.
columnsTbCollageMaker.put("id",TableInfo.Column("id","INTEGER",true,1,null,1))
columnsTbCollageMaker.put("name",TableInfo.Column("name","TEXT",true,0,null,1))
columnsTbCollageMaker.put("imgUrl",TableInfo.Column("imgUrl","TEXT",true,0,null,1))
columnsTbCollageMaker.put("type",TableInfo.Column("type","TEXT",true,0,null,1))
columnsTbCollageMaker.put("favorite",TableInfo.Column("favorite","INTEGER",true,0,null,1))
columnsTbCollageMaker.put("savedTime",TableInfo.Column("savedTime","INTEGER",true,0,null,1))
// notNull false here matches the missing NOT NULL on originalPath in the CREATE statement.
// Changing one without the other makes validation fail.
columnsTbCollageMaker.put("originalPath",TableInfo.Column("originalPath","TEXT",false,0,null,1))
val foreignKeysTbCollageMaker = LinkedHashSet<TableInfo.ForeignKey>()
val indicesTbCollageMaker = LinkedHashSet<TableInfo.Index>()
val infoTbCollageMaker = TableInfo("tb_collage_maker",columnsTbCollageMaker,foreignKeysTbCollageMaker,indicesTbCollageMaker)
val existingTbCollageMaker = TableInfo.Companion.read(connection,"tb_collage_maker")
// Any difference in columns, foreign keys or indices gives a failing result. Its message names the
// model class and prints the expected and found layouts.
if (infoTbCollageMaker != existingTbCollageMaker) {
    return RoomOpenDelegate.ValidationResult(false, "tb_collage_maker(com.v1.hdcamera.zoomcamera.procam.data.database.model.CollageMakerModel).\n Expected:\n" + infoTbCollageMaker + "\n Found:\n" + existingTbCollageMaker)
}
return RoomOpenDelegate.ValidationResult(true, null)
    }
}
