package app.sqlite

// The open-helper callback a configuration carries.
typealias DatabaseMigration = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
