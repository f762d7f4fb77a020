// Stands in for Firebase's minified heart-beat storage (Firebase is not served): date formatting and its count key.
package rd

import androidx.datastore.preferences.core.longPreferencesKey

abstract class i_2 {
    /** The day of [millis] as stored under each key. */
    abstract fun b(millis: Long): String
    companion object { @JvmField val c = longPreferencesKey("fire-count") }
}
