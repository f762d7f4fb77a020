/*
 * Holds a start version and passes the end version to the c_2 superclass. Of the three overrides,
 * c and f have empty bodies, and only e writes to the database.
 */
package app.db.migration;

import app.sqlite.c_2;

import o3.b_2;

public final class SetVersionMigration extends c_2 {
    public final int version;

    public SetVersionMigration(int startVersion, int endVersion) {
        super(endVersion);
        this.version = startVersion;
    }

    @Override
    public final void c(b_2 db) {}

    @Override
    public final void e(b_2 db) {
        // Only a version below 1 is written back to the database.
        if (this.version < 1) {
            db.a.setVersion(this.version);
        }

    }

    @Override
    public final void f(b_2 db, int oldVersion, int newVersion) {}
}
