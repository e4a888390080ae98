/*
 * Adds anr_version, defaulting to "v1", and early_anr, defaulting to 0, to anrs_table, so existing
 * rows read those values.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class AnrVersionMigration implements DatabaseMigration {
    static final String ALTER_ANRS_TABLE_ADD_COLUMN_VERSION =
            "ALTER TABLE anrs_table ADD COLUMN anr_version  TEXT  DEFAULT  \"v1\"";

    static final String ALTER_ANRS_TABLE_ADD_COLUMN_EARLY_ANR =
            "ALTER TABLE anrs_table ADD COLUMN early_anr  BOOLEAN  DEFAULT  0";

    @Override
    public final void migrate(SQLiteDatabase db) {
        // A null database skips both statements; otherwise the version column is added before
        // early_anr.
        if (db != null) {
            db.execSQL(ALTER_ANRS_TABLE_ADD_COLUMN_VERSION);
        }
        if (db != null) {
            db.execSQL(ALTER_ANRS_TABLE_ADD_COLUMN_EARLY_ANR);
        }
    }
}
