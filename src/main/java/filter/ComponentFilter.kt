package filter

import ch.CameraQueryFunction
import component.LayerComponent

/** A layer predicate of [CameraQueryFunction] ([kind] 6/18 base image, 17/20 sticker, 19 not base or background). */
class ComponentFilter(kind: Int) : (LayerComponent) -> Boolean {
    private val query = CameraQueryFunction(kind)
    override fun invoke(layer: LayerComponent) = query(layer) == true
}
