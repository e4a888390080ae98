/*
 * Opens and maintains the diagnostics SQLite file at version 3. Foreign keys are switched on for
 * each connection before any create or upgrade work. An upgrade runs the migrator from the old
 * version, and on any failure it drops every table, rebuilds the schema and reports a non-fatal. A
 * downgrade always drops and rebuilds, so stored data is lost.
 */
package com.instabug.library.diagnostics.diagnostics_db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.instabug.library.diagnostics.diagnostics_db.migration.DatabaseMigrator
import com.instabug.library.diagnostics.diagnostics_db.migration.DiagnosticsDbSchema
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter

/**
 * Helper of diagnostics local DB, in charge of creating and maintaining the DB and create/drop tables
 */
class DiagnosticsDbHelper(context: Context?) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

  override fun onConfigure(db: SQLiteDatabase?) {
    super.onConfigure(db)
    // onConfigure runs before onCreate and onUpgrade, so foreign keys are enforced during schema
    // creation and migration as well.
    db?.setForeignKeyConstraintsEnabled(true)
  }

  override fun onCreate(db: SQLiteDatabase?) {
    DiagnosticsDbSchema.create(db)
  }

  override fun onOpen(db: SQLiteDatabase) {
    super.onOpen(db)
  }

  override fun onUpgrade(
    db: SQLiteDatabase?,
    oldVersion: Int,
    newVersion: Int,
  ) {
    if (db == null) return

    // runCatching catches any Throwable thrown by the migration.
    runCatching { DatabaseMigrator(db).migrate(oldVersion) }
      .onFailure {
        // For example, a failed migration from version 1 leaves an empty schema at the current
        // version.
        DiagnosticsDbSchema.dropAll(db)
        onCreate(db)
        NonFatalReporter.reportNonFatal(
          "Couldn't run migration on DB version $oldVersion",
          0,
          it,
        )
      }
  }

  override fun onDowngrade(
    db: SQLiteDatabase?,
    oldVersion: Int,
    newVersion: Int,
  ) {
    // There is no downgrade path, so a file at version 4 opened by this version 3 helper is wiped
    // and rebuilt.
    DiagnosticsDbSchema.dropAll(db)
    onCreate(db)
  }

  companion object {
    /**
     * Raising this number makes existing installs go through onUpgrade with their stored version.
     */
    const val DB_VERSION = 3
    private const val DB_NAME = "ibg_diagnostics.db"
  }
}
