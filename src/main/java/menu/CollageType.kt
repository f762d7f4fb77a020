package menu

/** The photo-edit menu entries. */
enum class CollageType { FRAME, TEXT, FILTER, STICKER, BACKGROUND, DRAW }

/** The tool an entry opens (PhotoEditHandler 19): filter opens the adjust/filter panel, sticker the sticker lists, draw the draw panel. */
val CollageType.menuType
    get() = when (this) {
        CollageType.FRAME -> state.MenuType.FRAME
        CollageType.TEXT -> state.MenuType.TEXT
        CollageType.FILTER -> state.MenuType.ADJUST
        CollageType.STICKER -> state.MenuType.BACKGROUND
        CollageType.BACKGROUND -> state.MenuType.REMOVE_BACKGROUND
        CollageType.DRAW -> state.MenuType.COLLAGE
    }
