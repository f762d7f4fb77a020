package callbacks

/** A callback object whose [kind] tells its owner (18: the collage's item sizes); nothing is called on it yet. */
class IndexedCallback(val kind: Int)
