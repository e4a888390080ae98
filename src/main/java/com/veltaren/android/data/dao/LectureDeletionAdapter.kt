/*
 * Deletes Lecture rows by their uniqueId. Room's deletion adapter takes the DELETE statement from
 * createQuery and calls bind for each entity, filling the single placeholder with the converted
 * uniqueId.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.converter.ModelTypeConverters

internal class LectureDeletionAdapter internal constructor(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Lecture>(database) {
  // SQL of this shared statement
  override fun createQuery(): String = "DELETE FROM `Lecture` WHERE `uniqueId` = ?"

  override fun bind(statement: SupportSQLiteStatement, entity: Lecture) {
    statement.bindLong(1, ModelTypeConverters.uniqueIdToDb(entity.uniqueId))
  }
}
