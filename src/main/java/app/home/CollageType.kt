package app.home

import app.data.GalleryItem

/** Item-click listener of the Home photo row: the item and its adapter position. */
typealias CollageType = (GalleryItem, Int) -> Any?

/** The Home row's adapter under the name the handlers cast it to. */
typealias ItemListAdapter = HomeItemAdapter

/** The activities' adapters were held in a Lazy; handlers still read them through value. */
val <T : base.DiffListAdapter<*, *>> T.value: T get() = this
