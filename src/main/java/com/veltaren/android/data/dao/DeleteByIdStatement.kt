/*
 * Provides the single-placeholder SQL that deletes one note row by its id.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteByIdStatement(
	__db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
	public override fun createQuery(): String = "DELETE FROM note WHERE id = ?"
}
