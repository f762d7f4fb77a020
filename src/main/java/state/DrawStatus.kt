package state

/** Steps of a drawing session (ordinals 1 done, 2 cancel, 3 ready are relied on). */
enum class DrawStatus { INITIALIZED, DONE, CANCEL, READY, BUFFERED }
