/*
 * Creates apm_flow, with a foreign key to apm_session_table, and apm_flow_attribute, with a
 * foreign key to apm_flow. Both keys cascade on delete, so removing a session removes its flows,
 * and removing a flow removes its attributes, when SQLite foreign key enforcement is on. It also
 * adds flow total and dropped counters, both defaulting to 0, to apm_session_meta_data.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

public final class AppFlowMigration implements DatabaseMigration {
    private static final String CREATE_TABLE_APM_FLOW = "CREATE TABLE IF NOT EXISTS apm_flow ( id INTEGER PRIMARY KEY  AUTOINCREMENT ,name TEXT,start_time_stamp_mu INTEGER,start_time_mu INTEGER,end_time_mu INTEGER,end_reason INTEGER DEFAULT  0 ,first_core_session_id TEXT,apm_session_id INTEGER,app_launch_id INTEGER,is_background BOOLEAN,is_ended BOOLEAN DEFAULT  0 , CONSTRAINT apm_session_id FOREIGN KEY (apm_session_id) REFERENCES apm_session_table(session_id)  ON DELETE CASCADE  )";

    private static final String CREATE_TABLE_APM_FLOW_ATTRIBUTE = "CREATE TABLE IF NOT EXISTS apm_flow_attribute ( id INTEGER PRIMARY KEY  AUTOINCREMENT ,flow_id INTEGER,key TEXT,value TEXT, CONSTRAINT flow_id FOREIGN KEY (flow_id) REFERENCES apm_flow(id)  ON DELETE CASCADE  )";

    private static final String SQL_SESSION_META_DATA_ADD_APM_FLOW_TOTAL_COUNT = "ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_total_count  INTEGER  DEFAULT  0";

    private static final String SQL_SESSION_META_DATA_ADD_APM_FLOW_DROPPED_COUNT = "ALTER TABLE apm_session_meta_data ADD COLUMN apm_flow_dropped_count  INTEGER  DEFAULT  0";

    @Override
    public final void migrate(SQLiteDatabase db) {
        if (db != null) {
            // The CREATE statements use IF NOT EXISTS and can be repeated.
            db.execSQL(CREATE_TABLE_APM_FLOW);
            db.execSQL(CREATE_TABLE_APM_FLOW_ATTRIBUTE);
            // ALTER TABLE ADD COLUMN has no such guard, so running this again on a migrated schema
            // fails with a duplicate column.
            db.execSQL(SQL_SESSION_META_DATA_ADD_APM_FLOW_TOTAL_COUNT);
            db.execSQL(SQL_SESSION_META_DATA_ADD_APM_FLOW_DROPPED_COUNT);
        }
    }
}
