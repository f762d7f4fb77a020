package app.util

import android.content.Context
import android.graphics.ColorMatrix
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.edit
import app.camera.grid.GridMode
import app.camera.settings.AspectRatio
import app.camera.settings.CameraMode
import app.camera.settings.CollageType
import app.camera.settings.FocusMode
import app.camera.settings.ResolutionPreset
import app.camera.settings.WhiteBalanceMode
import app.geometry.Dimensions
import java.io.IOException

/**
 * Helper object for managing shared preference operations related to app state.
 */
object PreferenceHelper {
    /**
     * Every value below lives in this one private file.
     */
    private const val PREF_NAME = "Rolling_Icon_SharePreference"
    private const val KEY_GRID_MODE = "VALUE_GRID"
    private const val KEY_RATIO = "VALUE_RATIO"
    private const val KEY_RESOLUTION = "VALUE_RESOLUTION"
    private const val KEY_RESOLUTION_PHOTO = "VALUE_RESOLUTION_PHOTO"
    private const val KEY_COLOR_FILTER = "VALUE_COLOR_FILTER"
    private const val KEY_COLLAGE = "VALUE_COLLAGE"
    private const val KEY_FOCUS = "VALUE_FOCUS"
    private const val KEY_TIMER = "VALUE_TIMER"
    private const val KEY_WHITE_BALANCE = "VALUE_WB"

    /**
     * Resolves the file path of a given [Uri] by querying its data column.
     *
     * @param context [Context] used to access content resolver.
     * @param uri [Uri] to resolve.
     * @return File path as [String].
     * @throws IOException If unable to resolve file path.
     */
    @Throws(IOException::class)
    fun getFilePathFromUri(context: Context, uri: Uri): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // use closes the cursor on every path, including the early return. A null cursor or an
        // empty result falls through to the IOException.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return cursor.getString(columnIndex)
            }
        }
        throw IOException("Unable to get file path from URI")
    }

    /**
     * Retrieves the current [GridMode] stored in preferences.
     *
     * @param context [Context] used to access SharedPreferences.
     * @param defaultMode Default [GridMode] if none is stored.
     * @return [GridMode] stored or [defaultMode].
     */
    fun getGridMode(context: Context, defaultMode: GridMode): GridMode {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Modes are stored by ordinal, so reordering GridMode changes what stored values mean. An
        // index past the end falls back to defaultMode.
        return GridMode.values().getOrNull(sharedPref.getInt(KEY_GRID_MODE, defaultMode.ordinal)) ?: defaultMode
    }

    /**
     * Retrieves the current [AspectRatio] stored in preferences.
     *
     * @param context [Context] used to access SharedPreferences.
     * @return [AspectRatio] stored or [AspectRatio.FULL] if the stored index is invalid.
     */
    fun getRatio(context: Context): AspectRatio {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // With nothing stored, index 3 is looked up; FULL is used only when the index is past the
        // end of AspectRatio.values().
        return AspectRatio.values().getOrNull(sharedPref.getInt(KEY_RATIO, 3)) ?: AspectRatio.FULL
    }

    /**
     * Retrieves the current [ResolutionPreset] stored in preferences.
     *
     * @param context [Context] used to access SharedPreferences.
     * @return [ResolutionPreset] stored or [ResolutionPreset.RES_1080P] when none is stored.
     */
    fun getResolution(context: Context): ResolutionPreset {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Stored by ordinal too; a missing or out-of-range value both give RES_1080P.
        return ResolutionPreset.values().getOrNull(
            sharedPref.getInt(
                KEY_RESOLUTION,
                ResolutionPreset.RES_1080P.ordinal
            )
        ) ?: ResolutionPreset.RES_1080P
    }

    fun getPhotoResolution(context: Context): Dimensions {
        val defaultDimensions = Dimensions(1920, 1080)
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Width and height sit under separate keys, "VALUE_RESOLUTION_PHOTO_width" and "_height",
        // and each falls back on its own: a stored width of 1280 with no height gives 1280x1080.
        val width = prefs.getInt(KEY_RESOLUTION_PHOTO + "_width", defaultDimensions.width)
        val height = prefs.getInt(KEY_RESOLUTION_PHOTO + "_height", defaultDimensions.height)
        return Dimensions(width, height)
    }

    fun setBoolean(context: Context, key: String, value: Boolean) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // edit {} from androidx.core finishes with apply(), so the write is asynchronous.
        sharedPreferences.edit { putBoolean(key, value) }
    }

    fun saveColorFilter(context: Context, colorMatrix: ColorMatrix?) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPreferences.edit {
            colorMatrix?.let {
                // The matrix's 20 floats become one comma-separated string, e.g. the identity
                // starts "1.0,0.0,0.0,0.0,0.0,0.0,1.0". A null matrix removes the key instead.
                putString(KEY_COLOR_FILTER, it.array.joinToString(prefix = "", postfix = "", separator = ","))
            } ?: remove(KEY_COLOR_FILTER)
        }
    }

    fun resetCollage(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Reset methods write an enum ordinal; readers must map it back with the same enum order.
        sharedPreferences.edit { putInt(KEY_COLLAGE, CollageType.NONE.ordinal) }
    }

    fun resetFocus(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPreferences.edit { putInt(KEY_FOCUS, FocusMode.NONE.ordinal) }
    }

    /**
     * The value comes before the key here, unlike setBoolean.
     */
    fun setInt(context: Context, value: Int, key: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPreferences.edit { putInt(key, value) }
    }

    fun resetTimer(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The timer key is reset with CameraMode.OFF's ordinal.
        sharedPreferences.edit { putInt(KEY_TIMER, CameraMode.OFF.ordinal) }
    }

    fun resetWhiteBalance(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPreferences.edit { putInt(KEY_WHITE_BALANCE, WhiteBalanceMode.DEFAULT.ordinal) }
    }

    // The camera screen's names for the calls above.
    fun putInt(context: Context, value: Int, key: String) = setInt(context, value, key)
    fun putBoolean(context: Context, key: String, value: Boolean) = setBoolean(context, key, value)
    fun getSavedGridMode(context: Context, defaultMode: GridMode) = getGridMode(context, defaultMode)
    fun getSavedRatio(context: Context) = getRatio(context)
}
