/*
 * Koin module wiring: one shared camera database built from the application context, and one DAO
 * taken from that database.
 */
package com.v1.hdcamera.zoomcamera.procam.di

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Room
import com.v1.hdcamera.zoomcamera.procam.data.database.CameraRoomDatabase
import ch.CameraDao
import org.koin.core.module.Module
import org.koin.dsl.module

@Keep
fun provideCameraDao(database: CameraRoomDatabase): CameraDao {
    return database.getAppDatabase()
}

@Keep
fun provideDatabase(context: Context): CameraRoomDatabase {
    // Using the application context keeps the singleton database from holding on to an activity.
    val applicationContext = context.applicationContext
    return Room.databaseBuilder(applicationContext, CameraRoomDatabase::class.java, "CAMERA_DATABASE")
        .fallbackToDestructiveMigration()
        .build()
}

@Keep
private val databaseModule: Module = module {
    single { provideDatabase(context = get()) }
    // Resolves the database single above, so the DAO always comes from that one database.
    single { provideCameraDao(database = get())}
}
fun getDatabaseModule():Module{ return databaseModule }
