/*
 * Tests StickerViewModel's three loads against a local TableApiServer, which pointAtServer
 * registers through the "remote_config" shared preferences. A successful load fills one LiveData
 * per category, writes the list JSON to a DATA_ key and copies the new data version to
 * VERSION_UPDATE_OLD_DATA_STICKER. A failing call, or codes that match no records, leave the
 * cached DATA_ lists in use and record no version. The loads run under runBlocking, and await()
 * then polls each LiveData while idling the main looper, because the values can arrive through
 * posts to the main thread. The server is stopped after each test.
 */
package com.v1.hdcamera.zoomcamera.procam.libs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.RuntimeEnvironment
import app.brushes.StickerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tableapi.TableApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteContentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are the preferences that pointAtServer fills and that the assertions read back.
     */
    private val prefs = app.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    /**
     * Starts the server and saves its URL, table id, token header name and value, one record code
     * per category, and new data version "2". commit() writes synchronously, so every value is
     * stored before the view model is built.
     */
    private fun pointAtServer(tableId: String) {
        val url = TableApiServer.start()
        prefs.edit().putString("BASE_URL_DATA_API", url).putString("KEY_TABLE_ID", tableId)
            .putString("X_C_TOKEN_KEY_NAME", TableApiServer.TOKEN_KEY).putString("X_C_TOKEN", TableApiServer.TOKEN)
            .putString("CODE_STICKER", "sticker").putString("CODE_COLLAGE", "frame")
            .putString("CODE_BACKGROUND", "background").putString("VERSION_UPDATE_NEW_DATA", "2").commit()
    }

    /**
     * Polls for up to 5000 ms in 20 ms steps, idling the main looper each time so posted values
     * get delivered. It returns null on timeout, and the !! in the callers then fails the test.
     */
    private fun <T> await(data: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 5000
        while (data.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return data.value
    }

    @After
    fun tearDown() = TableApiServer.stop()

    @Test
    fun loadsFillTheViewModelFromTheServerAndCacheThem() {
        pointAtServer(TableApiServer.TABLE_ID)
        val vm = StickerViewModel(app)
        // runBlocking waits for the suspending loads to return before the LiveData are read.
        runBlocking { vm.loadStickers(); vm.loadFrames(); vm.loadFonts() }
        val stickers = await(vm.tertiaryStickers)!!
        // Stickers come from the "sticker" code and land in tertiaryStickers.
        assertEquals(listOf("Shapes", "Colours"), stickers.map { it.name })
        // Item image paths are turned into full URLs under the server's images/ path.
        assertTrue(stickers[0].items[0].urlImage.startsWith(TableApiServer.url + "images/"))
        assertEquals(listOf("Classic", "Modern"), await(vm.secondaryStickers)!!.map { it.name })
        assertEquals(listOf("Plain", "Warm"), await(vm.primaryStickers)!!.map { it.name })
        // After a successful sticker load, the new version "2" is saved as the old version.
        assertEquals("2", prefs.getString("VERSION_UPDATE_OLD_DATA_STICKER", null))
        // Frames use the "frame" code; their list is cached as JSON under DATA_COLLAGE.
        assertTrue(prefs.getString("DATA_COLLAGE", "")!!.contains("Classic"))
    }

    @Test
    fun failedCallLoadsTheCachedListAndKeepsTheOldVersion() {
        // A table id the server does not know makes the request fail.
        pointAtServer("no-such-table")
        // The cached sticker list is the fallback that the failed load is expected to show.
        prefs.edit().putString("DATA_STICKER", """[{"id":7,"name":"Cached","items":[]}]""").commit()
        val vm = StickerViewModel(app)
        runBlocking { vm.loadStickers(); vm.loadFrames() }
        assertEquals(listOf("Cached"), await(vm.tertiaryStickers)!!.map { it.name })
        // A failed load records no version and writes no frame cache.
        assertNull(prefs.getString("VERSION_UPDATE_OLD_DATA_STICKER", null))
        assertNull(prefs.getString("DATA_COLLAGE", null))
    }

    @Test
    fun emptyRecordListKeepsTheCachedListsAndTheOldVersion() {
        pointAtServer(TableApiServer.TABLE_ID)
        val cached = """[{"id":7,"name":"Cached","items":[]}]"""
        // "none" matches no records in the server's table, so each category receives an empty
        // record list.
        prefs.edit().putString("CODE_STICKER", "none").putString("CODE_COLLAGE", "none").putString("CODE_BACKGROUND", "none")
            .putString("DATA_STICKER", cached).putString("DATA_COLLAGE", cached).putString("DATA_BACKGROUND", cached).commit()
        val vm = StickerViewModel(app)
        runBlocking { vm.loadStickers(); vm.loadFrames(); vm.loadFonts() }
        assertEquals(listOf("Cached"), await(vm.tertiaryStickers)!!.map { it.name })
        assertEquals(listOf("Cached"), await(vm.secondaryStickers)!!.map { it.name })
        assertEquals(listOf("Cached"), await(vm.primaryStickers)!!.map { it.name })
        // Empty results leave all three cached strings unchanged.
        assertEquals(listOf(cached, cached, cached), listOf("DATA_STICKER", "DATA_COLLAGE", "DATA_BACKGROUND").map { prefs.getString(it, null) })
        assertNull(prefs.getString("VERSION_UPDATE_OLD_DATA_STICKER", null))
    }
}
