package collageadapter

import adapter.ImageItemAdapter
import adapter.TabAdapter
import app.model.CategoryItem
import app.model.CollageItem

/** Frames of the small panel. */
class CollageAdapterReskin2 : ImageItemAdapter<CollageItem>({ it.getUrl() }, false)

/** Frames of the full panel. */
class CollageFullAdapterReskin2 : ImageItemAdapter<CollageItem>({ it.getUrl() }, true)

/** Frame category tabs. */
class CollageBackgroundAdapterReskin2 : TabAdapter<CategoryItem>({ it.getName() }, { it.isSelected })
