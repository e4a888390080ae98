package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the SDK database's schema upgrade, run against the open database.
 */
public interface DatabaseMigration {
    void migrate(SQLiteDatabase db);
}
