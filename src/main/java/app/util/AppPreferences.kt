package app.util

import android.content.Context

/**
 * Opens the app's shared preferences file.
 */
class AppPreferences(
    context: Context
) {
    /**
     * Opens "my_app_prefs" in private mode, a file separate from PreferenceHelper's.
     */
    init {
        context.getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE)
    }

    companion object
}
