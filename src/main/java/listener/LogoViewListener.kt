package listener

import component.LayerComponent

/** Told by the photo-edit canvas when its layers change or one is selected. */
interface LogoViewListener {
    val owner: Any
    fun onComponentsChanged(list: List<LayerComponent>)
    fun onComponentSelected(component: LayerComponent) {}
}
