package app.filter

/** A filter row (keyed by id in app.media.DiffCallback): the one filter item class. */
typealias FilterItem = items.FilterItem
