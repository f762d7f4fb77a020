package brush

/**
 * A brush of the draw panel: thumbnail asset, the asset images a bitmap brush stamps with
 * ([drawables]), its type and selection.
 */
data class CollageItem(
    val id: Int,
    val category: String,
    val name: String,
    val assetPath: String?,
    val drawables: List<BrushFile>,
    val layers: Int?,
    val brushType: BrushType?,
    val selected: Boolean,
    val alpha: Int,
    val tint: Int?,
) {
    val hasBorder get() = selected
    val brushItems get() = drawables
}

/** One stamp image of a bitmap brush. */
data class BrushFile(val id: String, val path: String?) {
    val assetPath get() = path
}
