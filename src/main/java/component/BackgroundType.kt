package component

typealias BackgroundType = collage.LogoBackgroundType
