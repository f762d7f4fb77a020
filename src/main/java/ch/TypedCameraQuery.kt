/*
 * Holds a fixed type string, and the kind chosen at construction decides how that string is used.
 * Kinds 0 to 2 bind it as the type parameter of a SELECT on a SQLiteConnection and map each row
 * into GalleryItem or ImageRepository objects. Kind 3 uses it as a fallback or prefix for a String
 * input. Any other kind runs the string itself as SQL on a SupportSQLiteDatabase. In each query
 * branch the statement is closed in a finally block, so it is released whether rows are read or an
 * exception is thrown.
 */
package ch

import androidx.sqlite.SQLiteConnection
import dh.GalleryItem
import dh.ImageRepository

class TypedCameraQuery(@JvmField val type: String, @JvmField val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Matches only rows whose favorite is exactly 1 and whose type equals the bound
                // string, so a row storing favorite as 2 is left out here, even though it reads as
                // true below.
                val sql = "SELECT * FROM tb_camera WHERE favorite = 1 AND type = ?"
                val statement = (p as SQLiteConnection).prepare(sql)
                val result = ArrayList<GalleryItem>()
                try {
                    // Parameter positions start at 1, and the value must be bound before the first
                    // step.
                    statement.bindText(1, type)
                    val idIndex = com.bumptech.glide.d_2.y(statement, "id")
                    val imgUrlIndex = com.bumptech.glide.d_2.y(statement, "imgUrl")
                    val typeIndex = com.bumptech.glide.d_2.y(statement, "type")
                    val favoriteIndex = com.bumptech.glide.d_2.y(statement, "favorite")
                    val savedTimeIndex = com.bumptech.glide.d_2.y(statement, "savedTime")
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val imgUrl = statement.getText(imgUrlIndex)
                        val itemType = statement.getText(typeIndex)
                        // Any nonzero stored value maps to true.
                        val favorite = statement.getLong(favoriteIndex).toInt() != 0
                        val savedTime = statement.getLong(savedTimeIndex)
                        val item = GalleryItem(id, imgUrl, itemType, favorite, savedTime)
                        result.add(item)
                    }
                    return result
                } finally {
                    statement.close()
                }
            }

            1 -> {
                // Returns every row of the given type, favorite or not, in no set order.
                val sql = "SELECT * FROM tb_camera WHERE type = ?"
                val statement = (p as SQLiteConnection).prepare(sql)
                val result = ArrayList<GalleryItem>()
                try {
                    statement.bindText(1, type)
                    val idIndex = com.bumptech.glide.d_2.y(statement, "id")
                    val imgUrlIndex = com.bumptech.glide.d_2.y(statement, "imgUrl")
                    val typeIndex = com.bumptech.glide.d_2.y(statement, "type")
                    val favoriteIndex = com.bumptech.glide.d_2.y(statement, "favorite")
                    val savedTimeIndex = com.bumptech.glide.d_2.y(statement, "savedTime")
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val imgUrl = statement.getText(imgUrlIndex)
                        val itemType = statement.getText(typeIndex)
                        val favorite = statement.getLong(favoriteIndex).toInt() != 0
                        val savedTime = statement.getLong(savedTimeIndex)
                        val item = GalleryItem(id, imgUrl, itemType, favorite, savedTime)
                        result.add(item)
                    }
                    return result
                } finally {
                    statement.close()
                }
            }

            2 -> {
                // Reads from tb_collage_maker and maps seven columns into ImageRepository.
                val sql = "SELECT * FROM tb_collage_maker WHERE type = ?"
                val statement = (p as SQLiteConnection).prepare(sql)
                val result = ArrayList<ImageRepository>()
                try {
                    statement.bindText(1, type)
                    val columnIndexOrThrow = com.bumptech.glide.d_2.y(statement, "id")
                    val columnIndexOrThrow2 = com.bumptech.glide.d_2.y(statement, "name")
                    val columnIndexOrThrow3 =
                        com.bumptech.glide.d_2.y(statement, "imgUrl")
                    val columnIndexOrThrow4 =
                        com.bumptech.glide.d_2.y(statement, "type")
                    val columnIndexOrThrow5 =
                        com.bumptech.glide.d_2.y(statement, "favorite")
                    val columnIndexOrThrow6 =
                        com.bumptech.glide.d_2.y(statement, "savedTime")
                    val columnIndexOrThrow7 =
                        com.bumptech.glide.d_2.y(statement, "originalPath")
                    while (statement.step()) {
                        val id = statement.getLong(columnIndexOrThrow)
                        val name = statement.getText(columnIndexOrThrow2)
                        val imgUrl = statement.getText(columnIndexOrThrow3)
                        val itemType = statement.getText(columnIndexOrThrow4)
                        val favorite = statement.getLong(columnIndexOrThrow5).toInt() != 0
                        val savedTime = statement.getLong(columnIndexOrThrow6)
                        // originalPath is the only column checked with isNull first, so a NULL
                        // there becomes a Kotlin null; the other columns are read directly.
                        val originalPath = if (statement.isNull(columnIndexOrThrow7)) {
                            null
                        } else {
                            statement.getText(columnIndexOrThrow7)
                        }
                        val imageRepository =
                            ImageRepository(
                                id,
                                name,
                                imgUrl,
                                itemType,
                                favorite,
                                savedTime,
                                originalPath
                            )
                        result.add(imageRepository)
                    }
                    return result
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val str = p as String
                // A non-blank input wins only when it is at least as long as type. With type
                // "xyz", input "ab" returns "xyz" and input "abc" returns "abc".
                if (str.isNotBlank()) {
                    if (str.length >= type.length) {
                        return str
                    }
                    return type
                }
                // A blank or empty input gets type prepended, e.g. "xyz" plus "  " gives "xyz  ",
                // and an empty input gives just "xyz".
                return type + str
            }

            else -> {
                // Every kind other than 0 to 3 lands here; p must be a SupportSQLiteDatabase, and
                // the type string itself is run as the SQL statement.
                val query = p
                (query as androidx.sqlite.db.SupportSQLiteDatabase).execSQL(type)
                return Unit
            }
        }
    }
}
