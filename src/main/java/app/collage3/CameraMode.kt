package app.collage3

import component.LayerComponent

/** Host callbacks of the collage's layer components (stickers, texts, drawings). */
interface CameraMode {
    fun updateComponents(component: List<LayerComponent>)
    fun showBottomFunctionFragment()
    fun onComponentSelected(component: LayerComponent)
}
