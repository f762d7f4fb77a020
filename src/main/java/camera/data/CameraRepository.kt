package camera.data

import ch.CameraDao
import dh.GalleryItem

/**
 * Takes a CameraDao; the view models read it as dao and write tb_camera through it.
 */
class CameraRepository(val dao: CameraDao) {
    suspend fun insertCamera(item: GalleryItem) = dao.insertCamera(item)

    suspend fun updateCamera(item: GalleryItem, value: String?) = dao.updateCamera(item, value)

    suspend fun updateImage(imgUrl: String, value: String?) = dao.updateImage(imgUrl, value)

    suspend fun deleteCamera(id: Long) = dao.deleteCamera(id)
}
