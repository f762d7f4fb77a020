/*
 * Writes the video screen's start-up settings through PreferenceHelper. Flash and ratio defaults
 * are stored as enum ordinals under fixed keys, so reordering FlashMode or AspectRatio changes
 * what saved values mean.
 */
package prefs

import android.content.Context
import androidx.core.content.edit
import app.camera.settings.AspectRatio
import app.camera.settings.FlashMode
import app.util.PreferenceHelper

/** The video screen's start-up defaults; the writes go through PreferenceHelper's file. */
object PrefsDefaults {
    fun setDefaultBoolean(context: Context, key: String, value: Boolean) = PreferenceHelper.setBoolean(context, key, value)
    /**
     * Takes the value before the key, unlike setDefaultBoolean.
     */
    fun setDefaultInt(context: Context, value: Int, key: String) = PreferenceHelper.setInt(context, value, key)
    fun setDefaultWhiteBalance(context: Context) = PreferenceHelper.resetWhiteBalance(context)
    fun setDefaultFocus(context: Context) = PreferenceHelper.resetFocus(context)
    fun setDefaultFlash(context: Context) = PreferenceHelper.setInt(context, FlashMode.OFF.ordinal, "VALUE_FLASH")
    fun setDefaultRatio(context: Context) = PreferenceHelper.setInt(context, AspectRatio.RATIO_1_1.ordinal, "VALUE_RATIO")
}
