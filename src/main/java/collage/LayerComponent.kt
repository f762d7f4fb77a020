package collage

typealias LayerComponent = component.LayerComponent

/** The photo-edit canvas listener (owner, layer changes, selection). */
typealias LayerListener = listener.LogoViewListener
