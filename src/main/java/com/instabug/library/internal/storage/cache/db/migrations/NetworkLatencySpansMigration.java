/*
 * Adds a nullable text column, network_latency_spans, to both dangling_apm_network_log and
 * apm_network_log; existing rows read NULL.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class NetworkLatencySpansMigration implements DatabaseMigration {
    private static final String ALTER_DANGLING_APM_NETWORK_LOG_NETWORK_LATENCY_SPANS = "ALTER TABLE dangling_apm_network_log ADD COLUMN network_latency_spans  TEXT";

    private static final String ALTER_APM_NETWORK_LOG_NETWORK_LATENCY_SPANS = "ALTER TABLE apm_network_log ADD COLUMN network_latency_spans  TEXT";

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            // The dangling table is altered first; if its ALTER throws, apm_network_log is left
            // unchanged.
            db.execSQL(ALTER_DANGLING_APM_NETWORK_LOG_NETWORK_LATENCY_SPANS);
            db.execSQL(ALTER_APM_NETWORK_LOG_NETWORK_LATENCY_SPANS);
        }
    }
}
