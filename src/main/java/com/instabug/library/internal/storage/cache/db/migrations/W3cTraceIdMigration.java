/*
 * Adds five columns to apm_network_log and the same five to dangling_apm_network_log. The five are
 * a boolean captured flag, an integer pid, an integer timestamp, and the generated and captured
 * trace IDs as text. All of them default to NULL, so existing rows read NULL. A null database
 * skips all ten statements.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

final public class W3cTraceIdMigration implements DatabaseMigration {

    private static final String SQL_ADD_COLUMN_IS_WC_THREE_EXTERNAL_TRACE_CAPTURED = "ALTER TABLE apm_network_log ADD COLUMN is_w3c_trace_id_captured  BOOLEAN DEFAULT NULL";

    private static final String SQL_ADD_COLUMN_W3C_TRACE_ID_PID = "ALTER TABLE apm_network_log ADD COLUMN w3c_trace_id_pid  INTEGER DEFAULT NULL";

    private static final String SQL_ADD_COLUMN_W3C_TRACE_ID_TIMESTAMP = "ALTER TABLE apm_network_log ADD COLUMN w3c_trace_id_timestamp  INTEGER DEFAULT NULL";

    private static final String SQL_ADD_COLUMN_GENERATED_W3C_TRACE_ID = "ALTER TABLE apm_network_log ADD COLUMN generated_w3c_trace_id  TEXT DEFAULT NULL";

    /**
     * This constant adds captured_w3c_trace_id, which is separate from the generated_w3c_trace_id
     * column above.
     */
    private static final String SQL_ADD_COLUMN_GENERATED_CAPTURED_W3C_TRACE_ID = "ALTER TABLE apm_network_log ADD COLUMN captured_w3c_trace_id  TEXT DEFAULT NULL";

    private static final String SQL_DANGLING_ADD_COLUMN_IS_WC_THREE_EXTERNAL_TRACE_CAPTURED = "ALTER TABLE dangling_apm_network_log ADD COLUMN is_w3c_trace_id_captured  BOOLEAN DEFAULT NULL";

    private static final String SQL_DANGLING_ADD_COLUMN_W3C_TRACE_ID_PID = "ALTER TABLE dangling_apm_network_log ADD COLUMN w3c_trace_id_pid  INTEGER DEFAULT NULL";

    private static final String SQL_DANGLING_ADD_COLUMN_W3C_TRACE_ID_TIMESTAMP = "ALTER TABLE dangling_apm_network_log ADD COLUMN w3c_trace_id_timestamp  INTEGER DEFAULT NULL";

    private static final String SQL_DANGLING_ADD_COLUMN_GENERATED_W3C_TRACE_ID = "ALTER TABLE dangling_apm_network_log ADD COLUMN generated_w3c_trace_id  TEXT DEFAULT NULL";

    private static final String SQL_DANGLING_ADD_COLUMN_GENERATED_CAPTURED_W3C_TRACE_ID = "ALTER TABLE dangling_apm_network_log ADD COLUMN captured_w3c_trace_id  TEXT DEFAULT NULL";


    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            // SQLite ALTER TABLE adds one column per statement, which is why each column needs its
            // own execSQL call.
            db.execSQL(SQL_ADD_COLUMN_IS_WC_THREE_EXTERNAL_TRACE_CAPTURED);

            db.execSQL(SQL_ADD_COLUMN_W3C_TRACE_ID_PID);

            db.execSQL(SQL_ADD_COLUMN_W3C_TRACE_ID_TIMESTAMP);

            db.execSQL(SQL_ADD_COLUMN_GENERATED_W3C_TRACE_ID);

            db.execSQL(SQL_ADD_COLUMN_GENERATED_CAPTURED_W3C_TRACE_ID);

            // The dangling table gets the same five names, types and defaults, so the two tables
            // keep matching columns for these fields.
            db.execSQL(SQL_DANGLING_ADD_COLUMN_IS_WC_THREE_EXTERNAL_TRACE_CAPTURED);

            db.execSQL(SQL_DANGLING_ADD_COLUMN_W3C_TRACE_ID_PID);

            db.execSQL(SQL_DANGLING_ADD_COLUMN_W3C_TRACE_ID_TIMESTAMP);

            db.execSQL(SQL_DANGLING_ADD_COLUMN_GENERATED_W3C_TRACE_ID);

            // Each statement runs on its own, so a failure partway through leaves the earlier
            // columns added.
            db.execSQL(SQL_DANGLING_ADD_COLUMN_GENERATED_CAPTURED_W3C_TRACE_ID);
        }
    }
}
