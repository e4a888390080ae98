/*
 * Removes both legacy log tables; IF EXISTS makes each drop a no-op when a table is absent, and a
 * null database skips both.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class DropLegacyLogsMigration implements DatabaseMigration {
    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            // drops the network logs and instabug logs tables
            db.execSQL("DROP TABLE IF EXISTS network_logs");
            db.execSQL("DROP TABLE IF EXISTS instabug_logs");
        }
    }
}
