/*
 * Adds a nullable text threads_details column to crashes_table; the database is used without a
 * null check.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public class ThreadsDetailsMigration implements DatabaseMigration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        String alterTable = "ALTER TABLE crashes_table" +
                " ADD COLUMN threads_details TEXT";
        db.execSQL(alterTable);
    }
}
