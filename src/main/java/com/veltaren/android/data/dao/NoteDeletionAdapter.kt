/*
 * Deletes a note by primary key: the adapter's SQL has one placeholder, and bind fills it from the
 * note's id, ignoring every other field.
 */
package com.veltaren.android.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.model.Note

internal class NoteDeletionAdapter(
	__db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Note>(__db) {
	public override fun createQuery(): String = "DELETE FROM `Note` WHERE `id` = ?"

	public override fun bind(statement: SupportSQLiteStatement, entity: Note) {
		statement.bindLong(1, entity.id)
	}
}
