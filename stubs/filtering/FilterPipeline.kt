// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage.GPUImage): the filter choice flows
// through it, but the GL rendering step is not run (Robolectric has no EGL); the rendered bitmap
// is a copy of the source image.
package filtering

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import render.FilterPipeline2

class FilterPipeline(@Suppress("UNUSED_PARAMETER") context: Context) {
    @JvmField val renderer = FilterPipeline2()
    @JvmField var currentBitmap: Bitmap? = null
    var filter: GPUImageFilter
        get() = renderer.filter
        set(value) { renderer.filter = value }
    var bitmap by ::currentBitmap
    var effect by ::filter

    /** GPUImage.getBitmapWithFilterApplied: runs the queued tasks, then "renders" the image. */
    fun getBitmapWithFilter(): Bitmap {
        renderer.runPending()
        val source = currentBitmap ?: renderer.image!!
        return source.copy(source.config ?: Bitmap.Config.ARGB_8888, true)
    }

    fun render() = getBitmapWithFilter()
}
