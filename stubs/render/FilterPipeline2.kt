// Stand-in for GPUImage's GPUImageRenderer (jp.co.cyberagent.android.gpuimage), whose GL drawing
// cannot run under Robolectric: it keeps the image, the filter and the run-on-draw queue.
package render

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import java.util.LinkedList
import java.util.Queue

class FilterPipeline2(@JvmField var filter: GPUImageFilter = GPUImageFilter()) {
    @JvmField var image: Bitmap? = null
    /** The run-on-draw queue (runOnDraw), drained before each render. */
    @JvmField val drawQueue: Queue<Runnable> = LinkedList()
    val pendingTasks get() = drawQueue

    fun setImageBitmap(bitmap: Bitmap?) { image = bitmap }
    fun setBitmap(bitmap: Bitmap?) = setImageBitmap(bitmap)

    fun runPending() {
        while (true) (drawQueue.poll() ?: break).run()
    }
}
