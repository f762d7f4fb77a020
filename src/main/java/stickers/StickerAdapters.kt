package stickers

import adapter.ImageItemAdapter
import adapter.TabAdapter
import app.model.Sticker
import app.model.StickerCategory

/** Sticker category tabs. */
class StickerCategoryAdapter : TabAdapter<StickerCategory>({ it.getName() }, { it.isSelected })

/** Stickers of the small panel. */
class StickerAdapter : ImageItemAdapter<Sticker>({ it.urlImage }, false) {
    // the row holder under the name androidx.lifecycle.l1 case 7 casts to
    typealias ItemHolder = base.BaseViewHolder
}

/** Stickers of the full panel. */
class StickerFullAdapter : ImageItemAdapter<Sticker>({ it.urlImage }, true)
