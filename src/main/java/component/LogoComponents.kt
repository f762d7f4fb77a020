package component

// The photo-edit canvas's layers under the names DispatchedAction uses.
typealias LogoComponent = LayerComponent
typealias BackGroundComponent = collage.BackgroundComponent
typealias ComponentType = collage.LogoBackgroundType
