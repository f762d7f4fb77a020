package ch

import androidx.room.RoomDatabase
import dh.GalleryItem

/** Access to tb_camera; the queries themselves run through [CameraQueryFunction] and its kin. */
interface CameraDao {
    val db: RoomDatabase

    suspend fun insertCamera(item: GalleryItem): Long

    suspend fun updateCamera(item: GalleryItem, imgUrl: String?)

    suspend fun updateImage(imgUrl: String, value: String?)

    suspend fun deleteCamera(id: Long)
}
