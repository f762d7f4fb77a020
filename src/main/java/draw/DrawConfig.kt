package draw

import android.graphics.Bitmap
import android.graphics.Color
import brush.BrushType

/** Settings of the drawing tool: brush, colour, alpha, stroke and eraser sizes, eraser on/off. */
data class DrawConfig(
    val brushType: BrushType = BrushType.BRUSH_NORMAL,
    val selectedColor: Int = Color.RED,
    val alpha: Int = 255,
    val strokeWidth: Int = 10,
    val eraserSize: Int = 30,
    val isEraser: Boolean = false,
    val bitmap: Bitmap? = null,
    val borderBitmap: Bitmap? = null,
    val selectedBorder: String? = null,
    val currentTabIndex: Int = 0,
    val activeTabIndex: Int = 0,
)
