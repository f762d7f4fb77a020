package items

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** One photo filter of the filter list: a GPUImage filter with its name and group (normal or blend). */
data class FilterItem(
    val id: Int,
    val name: String,
    @get:JvmName("filterValue") val filter: GPUImageFilter,
    val type: String,
    val isSelected: Boolean = false,
) {
    val effect get() = filter
    fun getFilter() = filter
    fun effect() = filter
    fun name() = name
    fun id() = id
    val category get() = type
    fun category() = type
    fun displayName() = name
    /** The item unselected. */
    fun reset() = copy(isSelected = false)
    /** As [reset]: the item is immutable, the adapter holds the selection. */
    fun deselect() = reset()
}
