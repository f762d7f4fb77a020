package menu

/** The photo-edit menu entries. */
enum class CollageType { FRAME, TEXT, FILTER, STICKER, BACKGROUND, DRAW }
