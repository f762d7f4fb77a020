/*
 * Sets the favorite flag of the tb_camera row with the given id, storing true as 1 and false as 0.
 * The statement is closed even if binding or stepping throws.
 */
package ch

import androidx.sqlite.SQLiteConnection

class FavoriteUpdate(@JvmField val favorite: Boolean, @JvmField val id: Long) :
    (SQLiteConnection) -> Unit {
    override fun invoke(db: SQLiteConnection): Unit {
        val fav = if (favorite) 1 else 0
        val rowId = id
        val sql = "UPDATE tb_camera SET favorite = ? WHERE id = ?"
        val statement = db.prepare(sql)
        try {
            val index = 1L
            val favoriteValue = fav.toLong()
            statement.bindLong(index.toInt(), favoriteValue)
            val idValue = rowId
            // Bind positions start at 1, so position 1 fills favorite and position 2 fills id.
            statement.bindLong(2L.toInt(), idValue)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
