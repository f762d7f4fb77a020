package background

import android.graphics.Bitmap
import android.graphics.Color
import collage.LogoBackgroundType

/** The canvas background: an image (optionally blurred 0..25) or a colour with alpha 0..255. */
data class BackgroundSpec(
    val bitmap: Bitmap? = null,
    val color: Int = Color.WHITE,
    val alpha: Int = 255,
    val blur: Float = 0f,
    @JvmField val type: LogoBackgroundType = LogoBackgroundType.NONE,
)
