package state

/** The photo-edit tools a menu entry opens. */
enum class MenuType { FRAME, TEXT, FILTER, STICKER, REMOVE_BACKGROUND, DRAW, ADJUST, BACKGROUND, COLLAGE }
