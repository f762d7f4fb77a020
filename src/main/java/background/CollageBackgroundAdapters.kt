package background

/** The collage's background panels use the shared background adapters. */
typealias BackgroundAdapterReskin2 = backgrounds.BackgroundAdapter
typealias BackgroundFullAdapterReskin2 = backgrounds.BackgroundFullAdapter
typealias CategoryBackgroundAdapterReskin2 = backgrounds.EffectCategoryAdapter
