/*
 * Adds a nullable text session_id column to surveys_table, so existing survey rows read NULL; a
 * null database does nothing.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class SurveySessionIdMigration implements DatabaseMigration {
    private static final String SQL_SURVEYS_TABLE_ADD_COLUMN_SESSION_ID =
            "ALTER TABLE surveys_table ADD COLUMN session_id  TEXT  DEFAULT   NULL ";

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            db.execSQL(SQL_SURVEYS_TABLE_ADD_COLUMN_SESSION_ID);
        }
    }
}
