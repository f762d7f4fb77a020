/*
 * Checks that the result list adapter turns a saved file path into a shown image. An 8x6 PNG is
 * written to the cache directory and its path is submitted to the adapter. Idling the main looper
 * lets the list update land before itemCount is read. One view holder is then created and bound by
 * hand, and its ImageView bitmap must have the file's 8x6 size.
 */
package com.v1.hdcamera.zoomcamera.procam.edit

import android.graphics.Bitmap
import android.widget.FrameLayout
import app.result.ResultMultifitAdapter
import com.v1.hdcamera.zoomcamera.procam.databinding.ItemResultMultifitBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResultListTest {
    @Test
    fun eachSavedFileShowsItsImage() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "result.png")
        file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val adapter = ResultMultifitAdapter()
        adapter.submitList(listOf(file.path))
        ShadowLooper.idleMainLooper()
        assertEquals(1, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        val shown = (holder.binding as ItemResultMultifitBinding).ivImage.drawable as android.graphics.drawable.BitmapDrawable
        assertEquals(8 to 6, shown.bitmap.width to shown.bitmap.height)
    }
}
