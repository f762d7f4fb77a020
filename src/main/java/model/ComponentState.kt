package model

import android.graphics.Bitmap
import background.BackgroundSpec
import collage.LogoBackgroundType

/** The background state copy DispatchedAction makes: the new [bitmap] shown as [type]. */
object ComponentState {
    @Suppress("UNUSED_PARAMETER")
    fun copyWith(state: BackgroundSpec, bitmap: Bitmap?, x: Int, y: Int, type: LogoBackgroundType, extra: Any?, blur: Float, mask: Int) =
        state.copy(bitmap = bitmap, type = type)
}
