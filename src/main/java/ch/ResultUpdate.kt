package ch

import androidx.sqlite.SQLiteConnection

/** Sets originalPath on the tb_collage_maker row with this id (SuspendTaskLambda 12); no matching row changes nothing. */
class ResultUpdate(private val originalPath: String, private val id: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(db: SQLiteConnection) {
        val statement = db.prepare("UPDATE tb_collage_maker SET originalPath = ? WHERE id = ?")
        try {
            statement.bindText(1, originalPath)
            statement.bindLong(2, id)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
