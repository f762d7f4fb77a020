/*
 * Round-trips a list of StoredLayer through a Gson instance that has adapters for StoredLayer,
 * Bitmap and Matrix, using LayerListType for the list type. The test builds one layer with a 4 by
 * 3 bitmap and a translate matrix, then checks that the concrete class, the bitmap size and the
 * translation come back.
 */
package com.v1.hdcamera.zoomcamera.procam.merged

import adapters.BitmapAdapter
import adapters.MatrixAdapter
import adapters.StoredLayerAdapter
import android.graphics.Bitmap
import android.graphics.Matrix
import collage.SerializedItem
import com.google.gson.GsonBuilder
import model.StoredLayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tokens.LayerListType

/** A draft's layers go through Gson as SuspendBlock's restore reads them: kind, image and placement survive. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DraftJsonTest {
    /**
     * A minimal concrete subclass, so the test can check that the concrete class is restored and
     * not just the StoredLayer base.
     */
    class PhotoLayer : SerializedItem()

    @Test
    fun layerKeepsItsKindImageAndPlacement() {
        /**
         * StoredLayerAdapter keeps the concrete kind. BitmapAdapter needs a Context, so it gets
         * the test application. MatrixAdapter keeps the transform.
         */
        val gson = GsonBuilder()
            .registerTypeAdapter(StoredLayer::class.java, StoredLayerAdapter())
            .registerTypeAdapter(Bitmap::class.java, BitmapAdapter(RuntimeEnvironment.getApplication()))
            .registerTypeAdapter(Matrix::class.java, MatrixAdapter())
            .create()
        val layer = PhotoLayer().apply {
            content = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
            transform = Matrix().apply { setTranslate(5f, 7f) }
        }
        /**
         * LayerListType supplies the generic List<StoredLayer> type, so each element goes through
         * the StoredLayer adapter.
         */
        val json = gson.toJson(listOf<StoredLayer>(layer), LayerListType().type)
        val back = gson.fromJson<List<StoredLayer>>(json, LayerListType().type).single()
        assertTrue(back is PhotoLayer)
        /**
         * A 4 by 3 bitmap must come back with the same size.
         */
        assertEquals(4 to 3, back.content!!.width to back.content!!.height)
        val values = FloatArray(9).also { back.transform!!.getValues(it) }
        /**
         * setTranslate(5, 7) must survive as the matrix's translation entries.
         */
        assertEquals(5f to 7f, values[Matrix.MTRANS_X] to values[Matrix.MTRANS_Y])
    }
}
