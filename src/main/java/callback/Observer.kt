package callback

/** Called when a pager adapter's data changes. */
typealias Observer = () -> Unit
