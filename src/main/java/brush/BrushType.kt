package brush

/** How a stroke is painted: a solid line, a dashed line, or stamps of brush bitmaps. */
enum class BrushType { BRUSH_NORMAL, BRUSH_NORMAL_DASHED_LINE, BRUSH_BITMAP }
