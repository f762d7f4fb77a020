package app.model

/** A remote background category (tab) of the collage. */
typealias BackgroundCategory = category.EffectCategory
