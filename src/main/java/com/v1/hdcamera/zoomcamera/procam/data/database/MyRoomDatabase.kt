/*
 * Lazily creates one process-wide Room database for the collage DAO and returns that same instance
 * on every later call.
 */
package com.v1.hdcamera.zoomcamera.procam.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import ch.CollageDao

abstract class MyRoomDatabase : RoomDatabase() {

    companion object {
        private var instance : MyRoomDatabase? = null
        @Synchronized
        fun getInstance(context: Context) : MyRoomDatabase? {
            if(instance == null){
                // Synchronized keeps concurrent first calls from building two databases. A schema
                // version mismatch drops and recreates the stored data.
                instance = Room.databaseBuilder(context,MyRoomDatabase::class.java, "DATABASE_NAME")
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance
        }
    }

    abstract fun getDao(): CollageDao
}
