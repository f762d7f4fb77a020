package app.photoedit.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.brushes.StickerViewModel
import app.model.CategoryItem
import app.model.StickerCategory

// The remote lists as the photo-edit tools read them: frame categories (the "secondary" list)
// and sticker categories (the "tertiary" list; the sticker tool sits in the background branch).
val StickerViewModel.frames: LiveData<List<CategoryItem>> get() = secondaryStickers.map { it.map(CategoryItem::of) }
val StickerViewModel.backgrounds: LiveData<List<StickerCategory>> get() = tertiaryStickers.map { it.map(StickerCategory::of) }
// background templates (the "primary" list) for the template mode after a background removal
val StickerViewModel.templates: LiveData<List<category.EffectCategory>>
    get() = primaryStickers.map { it.map { c -> category.EffectCategory(c.id.toString(), c.name, c.items.map { s -> app.model.BackgroundItem(s.id.toString(), s.urlImage) }) } }
