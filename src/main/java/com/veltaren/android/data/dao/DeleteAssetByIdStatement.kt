/*
 * Provides the SQL for the reusable deleteById statement. Its single placeholder takes the id that
 * DeleteAssetByIdCallable binds.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class DeleteAssetByIdStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String = "DELETE FROM asset WHERE id = ?"
}
