/*
 * Creates apm_compose_spans, whose session_id references apm_session_table with cascade delete, so
 * a session's span rows go with it. It then adds compose span total and dropped counters, both
 * defaulting to 0, to apm_session_meta_data. A null database does nothing.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class ComposeSpansMigration implements DatabaseMigration {

    private static final String CREATE_TABLE_APM_COMPOSE_SPANS = "CREATE TABLE IF NOT EXISTS apm_compose_spans ( span_id INTEGER PRIMARY KEY AUTOINCREMENT,composable_name TEXT,spans TEXT,session_id INTEGER, CONSTRAINT session_id FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )";

    private static final String SQL_SESSION_META_DATA_ADD_COMPOSE_SPANS_TOTAL_COUNT = "ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_total_count  INTEGER  DEFAULT  0";

    private static final String SQL_SESSION_META_DATA_ADD_COMPOSE_SPANS_DROPPED_COUNT = "ALTER TABLE apm_session_meta_data ADD COLUMN compose_spans_dropped_count  INTEGER  DEFAULT  0";

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            db.execSQL(CREATE_TABLE_APM_COMPOSE_SPANS);
            // These ALTERs fail if the columns already exist, unlike the CREATE above, which can
            // be repeated.
            db.execSQL(SQL_SESSION_META_DATA_ADD_COMPOSE_SPANS_TOTAL_COUNT);
            db.execSQL(SQL_SESSION_META_DATA_ADD_COMPOSE_SPANS_DROPPED_COUNT);
        }
    }
}
