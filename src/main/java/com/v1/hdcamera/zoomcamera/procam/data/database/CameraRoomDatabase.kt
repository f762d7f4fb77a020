package com.v1.hdcamera.zoomcamera.procam.data.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import ch.CameraDao

/** The camera database (tb_camera); Room builds [CameraRoomDatabase_Impl] for it. */
abstract class CameraRoomDatabase : RoomDatabase() {
    abstract fun getAppDatabase(): CameraDao

    /** Lets the open delegate start the invalidation tracker on the opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
