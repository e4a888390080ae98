/*
 * Adds the same two nullable integer columns, external_trace_id and
 * external_trace_start_time_millis, to both apm_network_log and dangling_apm_network_log. Existing
 * rows read NULL for both columns. A null database skips all four statements.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

/**
 * Migration for adding external trace columns to the APM network log tables.
 */
public final class ExternalTraceMigration implements DatabaseMigration {

    private static final String SQL_APM_NETWORK_LOG_ADD_EXTERNAL_TRACE_ID =
            "ALTER TABLE apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL ";

    private static final String SQL_APM_NETWORK_LOG_ADD_EXTERNAL_TRACE_START_TIME =
            "ALTER TABLE apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL ";

    private static final String SQL_DANGLING_APM_NETWORK_LOG_ADD_EXTERNAL_TRACE_ID =
            "ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_id  INTEGER DEFAULT NULL ";

    private static final String SQL_DANGLING_APM_NETWORK_LOG_ADD_EXTERNAL_TRACE_START_TIME =
            "ALTER TABLE dangling_apm_network_log ADD COLUMN external_trace_start_time_millis  INTEGER DEFAULT NULL ";

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            // Each statement runs on its own here, so if one fails, columns added by the earlier
            // statements stay in place unless the caller wraps the migration in a transaction.
            db.execSQL(SQL_APM_NETWORK_LOG_ADD_EXTERNAL_TRACE_ID);
            db.execSQL(SQL_APM_NETWORK_LOG_ADD_EXTERNAL_TRACE_START_TIME);
            // The dangling table gets the same names, types and defaults as apm_network_log.
            db.execSQL(SQL_DANGLING_APM_NETWORK_LOG_ADD_EXTERNAL_TRACE_ID);
            db.execSQL(SQL_DANGLING_APM_NETWORK_LOG_ADD_EXTERNAL_TRACE_START_TIME);
        }
    }
}
