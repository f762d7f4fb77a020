package db

import androidx.sqlite.SQLiteConnection
import model.GalleryItem

/** The tb_camera DAO under the name SuspendTaskLambda's rename body casts to. */
typealias GalleryDaoImpl = dao.CameraDao_Impl

/** Writes a renamed item's path to its tb_camera row (SuspendTaskLambda rename body). */
class GalleryUpdate(private val dao: GalleryDaoImpl, private val item: GalleryItem, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(db: SQLiteConnection) {
        val statement = db.prepare("UPDATE tb_camera SET imgUrl = ? WHERE id = ?")
        try {
            statement.bindText(1, item.imgUrl)
            statement.bindLong(2, item.id)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
