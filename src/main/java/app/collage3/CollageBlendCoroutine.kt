/*
 * Runs as a suspend block: it blends each loaded photo of the layout with a GPU-filtered copy,
 * collects the results with their original positions, and only then switches to the main
 * dispatcher for ReskinTaskLambda. The per-photo filtering and drawing run in whatever context
 * invokes this block.
 */
package app.collage3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.async.ReskinTaskLambda
import filtering.FilterPipeline
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import com.v1.hdcamera.zoomcamera.procam.custom_view.collage_layout_parent.DynamicPhotoLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws each photo of [layout] with its filtered copy on top at [alpha] opacity,
 * then hands the blended bitmaps to the main thread.
 */
class CollageBlendCoroutine(private val layout: DynamicPhotoLayout, private val config: GPUImageFilter, private val alpha: Float) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null bitmaps and indexes with no matching image view map to null and are dropped. Pairs
        // keep the original index, so bitmaps [a, null, c] with three views give [(0, a'), (2,
        // c')].
        val allbitmaps = layout.bitmaps.mapIndexed { index, it ->
            it?.let {
                if (index < layout.imageViews.size) {
                    val filterPipeline = FilterPipeline(layout.context)
                    val renderer = filterPipeline.renderer
                    renderer.setImageBitmap(it)
                    filterPipeline.currentBitmap = it
                    filterPipeline.filter = config
                    renderer.drawQueue.add { renderer.filter = config }
                    val bitmap = filterPipeline.getBitmapWithFilter()

                    val resultBitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(resultBitmap)

                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                    canvas.drawBitmap(it, 0f, 0f, null)
                    // Example: alpha 0.5 gives 127, since 127.5 is truncated.
                    paint.alpha = (alpha * 255).toInt()
                    canvas.drawBitmap(bitmap, 0f, 0f, paint)

                    return@mapIndexed Pair(index, resultBitmap)
                } else
                    null
            } ?: run { return@mapIndexed null }
        }.filterNotNull()

        // invoke returns only after the main-thread block finishes.
        withContext(Dispatchers.Main, ReskinTaskLambda(allbitmaps, layout, null, 10))
    }
}
