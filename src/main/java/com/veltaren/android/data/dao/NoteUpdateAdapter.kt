/*
 * Builds the update that overwrites all nine columns of the note whose id matches. With OR ABORT,
 * a constraint violation stops the statement with an error instead of replacing other rows. Its
 * binding mirrors the insertion adapter and then adds the id once more for the WHERE clause.
 */
package com.veltaren.android.data.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Note

internal class NoteUpdateAdapter(
	__db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Note>(__db) {
	public override fun createQuery(): String =
			"UPDATE OR ABORT `Note` SET `id` = ?,`courseId` = ?,`lectureId` = ?,`body` = ?,`position` = ?,`created` = ?,`offlinePath` = ?,`isSynced` = ?,`userId` = ? WHERE `id` = ?"

	public override fun bind(statement: SupportSQLiteStatement, entity: Note) {
		// Positions 1 to 9 follow the SET list in the SQL, in the same order as the insertion
		// adapter's columns.
		statement.bindLong(1, entity.id)
		statement.bindLong(2, entity.courseId)
		statement.bindLong(3, entity.lectureId)
		if (entity.body == null) {
			statement.bindNull(4)
		} else {
			statement.bindString(4, entity.body!!)
		}
		statement.bindLong(5, entity.position.toLong())
		val _tmpCreated: Long? = DataTypeConverters.fromInstant(entity.created)
		if (_tmpCreated == null) {
			statement.bindNull(6)
		} else {
			statement.bindLong(6, _tmpCreated)
		}
		if (entity.offlinePath == null) {
			statement.bindNull(7)
		} else {
			statement.bindString(7, entity.offlinePath!!)
		}
		val _tmp: Int = if (entity.isSynced) 1 else 0
		statement.bindLong(8, _tmp.toLong())
		statement.bindLong(9, entity.userId)
		// The same id is bound at 1 and at 10, so the row keeps its key: for id 7 the statement
		// runs SET id = 7 ... WHERE id = 7.
		statement.bindLong(10, entity.id)
	}
}
