/*
 * Supplies the unconditional delete SQL that NoteDao_Impl keeps as its shared delete-all
 * statement.
 */
package com.veltaren.android.data.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllStatement(
	__db: RoomDatabase,
) : SharedSQLiteStatement(__db) {
	public override fun createQuery(): String = "DELETE FROM note"
}
