/*
 * Creates the two APM fragment-span tables, adds two zero-default counter columns to the session
 * metadata table only where each is missing, and then adds a user_modified flag to both network
 * log tables. A null database makes the whole migration do nothing. Span events reference their
 * span and spans reference a session, both with ON DELETE CASCADE, so deleting a session also
 * removes its spans and their events.
 */
package com.instabug.library.internal.storage.cache.db.migrations

import android.database.sqlite.SQLiteDatabase
import com.instabug.library.internal.storage.cache.db.DatabaseUtils

/**
 * Creates the fragment spans tables and adds the fragment spans counters and the user_modified columns.
 * */
class ApmFragmentSpansMigration : DatabaseMigration {
    override fun migrate(database: SQLiteDatabase?) {
        database?.apply {
            execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans ( id INTEGER PRIMARY KEY AUTOINCREMENT,fragment_name TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )")
            execSQL("CREATE TABLE IF NOT EXISTS apm_fragment_spans_events ( id INTEGER PRIMARY KEY AUTOINCREMENT,event_name TEXT,start_time INTEGER,duration INTEGER,fragment_id INTEGER, CONSTRAINT fragment_id FOREIGN KEY (fragment_id) REFERENCES apm_fragment_spans(id) ON DELETE CASCADE )")

            // Null means the column already exists, which skips the ALTER below, so running this
            // step again does not add the column twice.
            val fragSpansTotalCount = if (DatabaseUtils.hasColumn(
                    this,
                    "apm_session_meta_data",
                    "fragment_spans_total_count"
                )
            ) {
                null
            } else {
                "fragment_spans_total_count"
            }

            if (fragSpansTotalCount != null) {
                // The format yields "ALTER TABLE apm_session_meta_data ADD COLUMN
                // fragment_spans_total_count INTEGER DEFAULT 0".
                val sql = "ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0"
                    .format("apm_session_meta_data", fragSpansTotalCount, " INTEGER")
                execSQL(sql)
            }

            // Same existence check as above, applied to the dropped-spans counter.
            val fragDroppedCount = if (DatabaseUtils.hasColumn(
                    this,
                    "apm_session_meta_data",
                    "fragment_spans_dropped_count"
                )
            ) {
                null
            } else {
                "fragment_spans_dropped_count"
            }

            if (fragDroppedCount != null) {
                val sql = "ALTER TABLE %s ADD COLUMN %s%s DEFAULT 0"
                    .format("apm_session_meta_data", fragDroppedCount, " INTEGER")
                execSQL(sql)
            }

            /// Add [user_modified] column to [apm_network_log] and [dangling_apm_network_log] tables
            execSQL("ALTER TABLE apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0")
            execSQL("ALTER TABLE dangling_apm_network_log ADD COLUMN user_modified BOOLEAN DEFAULT  0")
        }
    }
}
