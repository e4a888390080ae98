/*
 * Adds a nullable text fingerprint column to crashes_table, and returns early when the column is
 * already present, so a repeated run sends no ALTER.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This DatabaseMigration adds the fingerprint column to the crashes table if it is missing.
 */
internal class CrashesFingerprintMigration : DatabaseMigration {
    override fun migrate(db: SQLiteDatabase) {
        if (columnExists(db, "crashes_table", "fingerprint")) {
            return
        }

        db.execSQL("ALTER TABLE crashes_table ADD COLUMN fingerprint TEXT DEFAULT NULL;")
    }

    private fun columnExists(db: SQLiteDatabase, tableName: String, columnName: String): Boolean {
        var result = false
        try {
            // LIMIT 0 reads no rows, but the cursor still exposes the table's column names.
            val cursor = db.rawQuery("SELECT * FROM $tableName LIMIT 0", arrayOf<String>())
            try {
                if (cursor != null) {
                    result = cursor.getColumnIndex(columnName) != -1
                    cursor.close()
                }
            } catch (e: Throwable) {
                cursor.close()
                throw e
            }
        } catch (tr: Throwable) {
            // Any failure here, a missing table included, is reported as the column being absent.
            result = false;
        }

        return result
    }
}
