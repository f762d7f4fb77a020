/*
 * Checks that an image row saved through the app's Room DAO can be read back by folder. Two rows
 * are inserted, one in "Photo Collage" and one in "Photo Edit", then a TypedCameraQuery built from
 * "Photo Collage" and 2 is run through Room's performSuspending. The test expects exactly the
 * collage row, with its path kept and no originalPath.
 */
package com.v1.hdcamera.zoomcamera.procam.collage

import androidx.room.util.performSuspending
import kotlinx.coroutines.Dispatchers
import ch.TypedCameraQuery
import com.v1.hdcamera.zoomcamera.procam.data.database.MyRoomDatabase
import data.ImageRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CollageDatabaseTest {
    @Test
    fun savedCollageIsReadBackByFolder() {
        // getInstance returns a nullable database, so the test fails at once with an NPE if none
        // is built for the Robolectric application.
        val db = MyRoomDatabase.getInstance(RuntimeEnvironment.getApplication())!!
        // Both inserts and the query share one runBlocking block on Dispatchers.IO, so the query
        // only runs after both inserts have finished.
        val rows = runBlocking(Dispatchers.IO) {
            db.getDao().insert(ImageRepository(name = "c1", path = "/c1.png", folder = "Photo Collage", isFavorite = false))
            db.getDao().insert(ImageRepository(name = "e1", path = "/e1.png", folder = "Photo Edit", isFavorite = true))
            // The raw result is cast to List<*> because performSuspending is called here with a
            // query object whose result type the test does not name.
            performSuspending(db, true, false, TypedCameraQuery("Photo Collage", 2)) as List<*>
        }
        // single() fails if the "Photo Edit" row is also returned or if nothing matched.
        val row = rows.single() as ImageRepository
        assertEquals("/c1.png", row.path)
        assertNull(row.originalPath)
        db.close()
    }
}
