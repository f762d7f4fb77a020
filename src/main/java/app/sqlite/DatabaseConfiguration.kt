/*
 * Holds the settings for opening a database, built through a mutable Builder whose build() checks
 * them first. The Builder's fields start as null or false, and build() rejects a missing callback
 * or a no-backup request without a name.
 */
package app.sqlite

import android.content.Context

/**
 * Database configuration containing all necessary configurations
 * for opening a database.
 */
public class DatabaseConfiguration internal constructor(
        public val context: Context,
        public val name: String?,
        public val callback: DatabaseMigration,
        public val noBackupDirectory: Boolean = false,
        public val multiInstance: Boolean = false,
) {
    /**
     * Builder class for [DatabaseConfiguration].
     */
    public open class Builder internal constructor(private val context: Context) {

        public var name: String? = null
        public var callback: DatabaseMigration? = null

        public var noBackupDirectory: Boolean = false
        public var multiInstance: Boolean = false

        public fun build(): DatabaseConfiguration {
            // The configuration needs a non-null callback, so a missing one fails here with
            // IllegalArgumentException.
            val localCallback = callback
                ?: throw IllegalArgumentException("Must set a callback to create the configuration.")

            if (noBackupDirectory) {
                // A null or empty name fails only when noBackupDirectory is true; otherwise a null
                // name is accepted.
                require(!name.isNullOrEmpty()) {
                    "Must set a non-null database name to a configuration that uses the" +
                            " no backup directory."
                }
            }

            return DatabaseConfiguration(
                    context, name, localCallback,
                multiInstance = multiInstance, noBackupDirectory = noBackupDirectory
            )
        }
    }

    public companion object
}
