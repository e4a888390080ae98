package com.instabug.library.internal.storage.cache.db

import android.database.sqlite.SQLiteDatabase

/** Schema checks the migrations run before they alter a table. */
object DatabaseUtils {
    /** Whether [table] has a column named [column], read from SQLite's table info. */
    @JvmStatic
    fun hasColumn(db: SQLiteDatabase, table: String, column: String): Boolean =
        db.rawQuery("SELECT 1 FROM pragma_table_info(?) WHERE name = ?", arrayOf(table, column))
            .use { it.moveToFirst() }
}
