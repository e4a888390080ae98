/*
 * Supplies the delete SQL and its binding for an Asset. The statement names only the id column, so
 * which row is removed depends on entity.id alone.
 */
package com.veltaren.android.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.Asset

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class AssetDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Asset>(database) {
  public override fun createQuery(): String = "DELETE FROM `Asset` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: Asset) {
    statement.bindLong(1, entity.id)
  }
}
