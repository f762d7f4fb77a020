package backgrounds

import adapter.ImageItemAdapter
import adapter.TabAdapter
import app.model.BackgroundItem
import category.EffectCategory

/** Remote backgrounds of the small panel. */
class BackgroundAdapter : ImageItemAdapter<BackgroundItem>({ it.getUrl() }, false) {
    fun selectBackground(item: BackgroundItem) = selectItem(item)
}

/** Remote backgrounds of the full panel. */
class BackgroundFullAdapter : ImageItemAdapter<BackgroundItem>({ it.getUrl() }, true)

/** Background category tabs. */
class EffectCategoryAdapter : TabAdapter<EffectCategory>({ it.name }, { it.isSelected })
