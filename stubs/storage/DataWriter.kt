// Stands in for the owner of the edit block that ClickAction case 5 runs inside a DataStore edit (no
// datastore-preferences class has these members): the key it files a name under; the write itself keeps
// nothing beyond the preferences.
package storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DataWriter {
    fun write(scope: MutablePreferences, file: String) = Unit

    companion object {
        @JvmField val PREF_KEY = stringPreferencesKey("file_name")
    }
}
