package sticker

/** The collage's sticker panels use the shared sticker adapters. */
typealias StickerAdapterReskin2 = stickers.StickerAdapter
typealias StickerFullAdapterReskin2 = stickers.StickerFullAdapter
typealias StickerBackgroundAdapterReskin2 = stickers.StickerCategoryAdapter
