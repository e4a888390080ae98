/*
 * Drops bugs_table only when it holds no rows or cannot be queried; a table with data is kept.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BugsTableMigration implements DatabaseMigration {
    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            try (Cursor cursor = db.query("bugs_table", null, null, null, null, null, null)) {
                // A null cursor counts as empty, and the try-with-resources closes the cursor.
                final boolean isTableEmpty = cursor == null || cursor.getCount() <= 0;
                if (isTableEmpty) {
                    // the bugs table is dropped only when it holds no rows
                    db.execSQL("DROP TABLE IF EXISTS bugs_table");
                }
            } catch (Exception ignored) {
                // Any query failure, such as a missing table, also leads to a drop; IF EXISTS
                // keeps that drop from failing.
                db.execSQL("DROP TABLE IF EXISTS bugs_table");
            }
        }
    }
}
