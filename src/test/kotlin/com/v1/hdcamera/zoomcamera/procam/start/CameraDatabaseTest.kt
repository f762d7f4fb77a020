/*
 * Checks the Room database that the app's Koin database module builds. Koin starts with only that
 * module, two gallery rows go in through the DAO, and then typed queries and a favourite update
 * run through Room's performSuspending against the database from the same graph.
 */
package com.v1.hdcamera.zoomcamera.procam.start

import androidx.room.util.performSuspending
import org.robolectric.RuntimeEnvironment
import ch.CameraDao
import ch.FavoriteUpdate
import ch.TypedCameraQuery
import com.v1.hdcamera.zoomcamera.procam.data.database.CameraRoomDatabase
import com.v1.hdcamera.zoomcamera.procam.di.getDatabaseModule
import dh.GalleryItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the manifest's, so the app's own start-up does not start Koin
 * before startKoin does here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraDatabaseTest {
    @After
    fun tearDown() {
        // Frees the global Koin context for the next test that starts it.
        stopKoin()
    }

    @Test
    fun savedRowsAreQueriedByTypeAndFavourite() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(getDatabaseModule())
        }.koin
        val dao = koin.get<CameraDao>()
        val db = koin.get<CameraRoomDatabase>()
        runBlocking {
            dao.insertCamera(GalleryItem(0, "/a.jpg", "image", false, 1))
            dao.insertCamera(GalleryItem(0, "/b.mp4", "video", false, 2))
            // Arguments: database, read-only true, transaction false, then the query. Only the
            // image row matches here.
            val images = performSuspending(db, true, false, TypedCameraQuery("image", 1)) as List<*>
            assertEquals(listOf("/a.jpg"), images.map { (it as GalleryItem).imgUrl })
            // The row's id is read back from the query instead of being assumed from the inserted
            // value.
            val id = (images[0] as GalleryItem).id
            // A write, so read-only is false and it runs inside a transaction.
            performSuspending(db, false, true, FavoriteUpdate(true, id))
            val favourites = performSuspending(db, true, false, TypedCameraQuery("image", 0)) as List<*>
            // single() also asserts that exactly one row comes back.
            assertEquals(id, (favourites.single() as GalleryItem).id)
        }
        // Closes the database that Koin created, since Koin does not close it when stopped.
        db.close()
    }
}
