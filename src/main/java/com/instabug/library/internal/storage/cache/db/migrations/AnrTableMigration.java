/*
 * The table is rebuilt in a fixed order: create the temp table, copy the rows, drop the old table,
 * then rename. The copy must precede the drop, or the rows are lost. The rename needs the old name
 * to be free first.
 */
package com.instabug.library.internal.storage.cache.db.migrations;

import android.database.sqlite.SQLiteDatabase;

/**
 * Adds the production usage column to the session table and rebuilds the anrs table
 * with a long message column, copying the existing rows into it.
 */
public class AnrTableMigration implements DatabaseMigration {

    private static final String ALTER_SESSION_TABLE_ADD_PRODUCTION_USAGE_COLUMN = "Alter TABLE session_table ADD COLUMN production_usage TEXT";

    private static final String CREATE_ANR_TABLE_V1 =
            "CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")";

    private static final String COPY_TABLE_ANR =
            "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table";

    private static final String DROP_TABLE_ANRS = "DROP TABLE IF EXISTS anrs_table";
    private static final String RENAME_TEMP_ANR_TABEL = "ALTER TABLE anrs_table_temp RENAME TO anrs_table";


    @Override
    public final void migrate(SQLiteDatabase db) {
        // execSQL throws if production_usage already exists, and then none of the table rebuild
        // below runs.
        db.execSQL(ALTER_SESSION_TABLE_ADD_PRODUCTION_USAGE_COLUMN);

        db.execSQL(CREATE_ANR_TABLE_V1);
        // The column list leaves out long_message, so every copied row gets its empty-string
        // default.
        db.execSQL(COPY_TABLE_ANR);
        db.execSQL(DROP_TABLE_ANRS);
        // After the rename, anrs_table has the old six columns plus long_message.
        db.execSQL(RENAME_TEMP_ANR_TABEL);

    }
}
