package component

/** Adds [component] to the collage at ([left], [top]) (kind 1: a drawing cut out of the draw view). */
class ComponentAction(
    private val layout: ComponentHost,
    private val component: LayerComponent,
    private val left: Int,
    private val top: Int,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        component.matrix.postTranslate(left.toFloat(), top.toFloat())
        layout.addComponent(component)
    }
}

/** A view that takes layer components (the collage). */
interface ComponentHost {
    fun addComponent(component: LayerComponent)
}
