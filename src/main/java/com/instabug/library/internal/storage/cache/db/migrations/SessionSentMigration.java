/*
 * Adds v2_session_sent to session_table with default 1, so every existing session row reads 1
 * after the migration; a null database does nothing.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class SessionSentMigration implements DatabaseMigration {
    private static final String ALTER_TABLE_SESSION_TABLE_CONDITIONS = "ALTER TABLE session_table ADD COLUMN v2_session_sent  BOOLEAN  DEFAULT  1";

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            db.execSQL(ALTER_TABLE_SESSION_TABLE_CONDITIONS);
        }
    }
}
