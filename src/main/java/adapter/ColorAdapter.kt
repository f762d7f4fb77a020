package adapter

/** The draw panel's colour list: the icon colour list adapter. */
typealias ColorAdapter = ListAdapter
