// Stand-in for GPUImageRenderer's set-filter runnable (GPUImage); kind 8 installs the filter.
package render

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class FilterListener(
    private val renderer: FilterPipeline2,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    private val filter: GPUImageFilter,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        renderer.filter = filter
    }
}
