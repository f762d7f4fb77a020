// Stands in for a DataStore preferences writer (datastore-preferences, not in the build): the key
// it files a name under; the write itself keeps nothing beyond the scope.
package storage

import prefs.DataScope

class DataWriter {
    fun write(scope: DataScope, file: String) = Unit

    companion object {
        const val PREF_KEY = "file_name"
    }
}
