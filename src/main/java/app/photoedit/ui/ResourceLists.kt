package app.photoedit.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.brushes.StickerViewModel
import app.model.CategoryItem
import app.model.StickerCategory

// The remote lists as the photo-edit tools read them: frame categories (the "secondary" list)
// and sticker categories (the "tertiary" list; the sticker tool sits in the background branch).
// Each list is made once per view model, so removeObservers reaches the observers added before.
private val derived = java.util.WeakHashMap<StickerViewModel, MutableMap<String, LiveData<*>>>()
@Suppress("UNCHECKED_CAST")
private fun <T> StickerViewModel.derive(key: String, make: () -> LiveData<T>): LiveData<T> =
    derived.getOrPut(this) { mutableMapOf() }.getOrPut(key, make) as LiveData<T>

val StickerViewModel.frames: LiveData<List<CategoryItem>> get() = derive("frames") { secondaryStickers.map { it.map(CategoryItem::of) } }
val StickerViewModel.backgrounds: LiveData<List<StickerCategory>> get() = derive("backgrounds") { tertiaryStickers.map { it.map(StickerCategory::of) } }
// background templates (the "primary" list) for the template mode after a background removal
val StickerViewModel.templates: LiveData<List<category.EffectCategory>>
    get() = derive("templates") { primaryStickers.map { it.map { c -> category.EffectCategory(c.id.toString(), c.name, c.items.map { s -> app.model.BackgroundItem(s.id.toString(), s.urlImage) }) } } }
