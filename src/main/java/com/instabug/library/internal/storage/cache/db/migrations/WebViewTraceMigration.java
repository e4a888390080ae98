/*
 * Creates apm_web_view_trace, whose ui_trace_id references apm_ui_traces with cascade delete. It
 * also adds web view trace total and dropped counters, both defaulting to 0, to
 * apm_session_meta_data. A null database does nothing.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

final public class WebViewTraceMigration implements DatabaseMigration {
    /**
     * vitals_json defaults to NULL, so rows inserted without it keep no vitals text.
     */
    private static final String CREATE_TABLE_APM_WEB_VIEW_TRACE = "CREATE TABLE IF NOT EXISTS apm_web_view_trace ( id INTEGER PRIMARY KEY  AUTOINCREMENT ,url TEXT,start_timestamp_micro INTEGER,duration_micro INTEGER,vitals_json TEXT DEFAULT  NULL ,is_full_screen BOOLEAN,ui_trace_id INTEGER, CONSTRAINT ui_trace_id, FOREIGN KEY  ( ui_trace_id ) REFERENCES apm_ui_traces ( id ) ON DELETE CASCADE );";

    private static final String SQL_SESSION_META_DATA_ADD_WEB_VIEW_TRACE_TOTAL_COUNT = "ALTER TABLE apm_session_meta_data ADD COLUMN web_view_traces_total_count  INTEGER  DEFAULT  0";

    private static final String SQL_SESSION_META_DATA_ADD_WEB_VIEW_TRACE_DROPPED_COUNT = "ALTER TABLE apm_session_meta_data ADD COLUMN web_view_traces_dropped_count  INTEGER  DEFAULT  0";

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            db.execSQL(CREATE_TABLE_APM_WEB_VIEW_TRACE);
            // The table is created before the counter columns; the ALTERs fail if those columns
            // already exist.
            db.execSQL(SQL_SESSION_META_DATA_ADD_WEB_VIEW_TRACE_TOTAL_COUNT);
            db.execSQL(SQL_SESSION_META_DATA_ADD_WEB_VIEW_TRACE_DROPPED_COUNT);
        }
    }
}
