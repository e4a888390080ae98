/*
 * Adds a user_modified boolean column, defaulting to 0, to network_logs, and skips the ALTER when
 * the column already exists.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.instabug.library.internal.storage.cache.db.DatabaseUtils

class NetworkLogsUserModifiedMigration : DatabaseMigration {
    override fun migrate(db: SQLiteDatabase) {
        if (DatabaseUtils.hasColumn(db, "network_logs", "user_modified")) return

        db.execSQL("ALTER TABLE network_logs ADD COLUMN user_modified  BOOLEAN DEFAULT 0")
    }
}
