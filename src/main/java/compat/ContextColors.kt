package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Colours and drawables of a context, through androidx ContextCompat. */
object ContextColors {
    @JvmStatic fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic fun getColorStateList(context: Context, id: Int) = ContextCompat.getColorStateList(context, id)

    @JvmStatic fun getDrawable(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
}
