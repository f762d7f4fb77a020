/*
 * Inserts an ImageRepository record through the Room DAO, and does nothing when the database
 * instance or its DAO is null.
 */
package app.photoedit.ui

import com.v1.hdcamera.zoomcamera.procam.data.database.MyRoomDatabase
import com.v1.hdcamera.zoomcamera.procam.ui.photo_edit.activity.PhotoEditReskin2Activity
import data.ImageRepository

suspend fun PhotoEditReskin2Activity.PhotoEditDatabaseJob(
  myImageModel: ImageRepository
) {
  val database = MyRoomDatabase.getInstance(applicationContext)
  val roomDao = database?.getDao()
  roomDao?.insert(myImageModel)
}
