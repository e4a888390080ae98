/*
 * Writes a Note into the nine-column insert-or-replace statement, binding the fields in the column
 * order of the SQL, so a row whose id already exists is replaced rather than rejected.
 */
package com.veltaren.android.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.veltaren.android.data.db.DataTypeConverters
import com.veltaren.android.data.model.Note

internal class NoteInsertionAdapter(
	__db: RoomDatabase,
) : EntityInsertionAdapter<Note>(__db) {
	public override fun createQuery(): String =
			"INSERT OR REPLACE INTO `Note` (`id`,`courseId`,`lectureId`,`body`,`position`,`created`,`offlinePath`,`isSynced`,`userId`) VALUES (?,?,?,?,?,?,?,?,?)"

	public override fun bind(statement: SupportSQLiteStatement, entity: Note) {
		statement.bindLong(1, entity.id)
		statement.bindLong(2, entity.courseId)
		statement.bindLong(3, entity.lectureId)
		// Nullable fields bind an explicit NULL, and the !! is reached only after the null check.
		if (entity.body == null) {
			statement.bindNull(4)
		} else {
			statement.bindString(4, entity.body!!)
		}
		statement.bindLong(5, entity.position.toLong())
		// created is converted by DataTypeConverters.fromInstant, and a null result is stored as
		// NULL, which the readers turn back into a null Long before conversion.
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
		// isSynced is stored as 1 or 0, which the read side turns back into a Boolean by testing
		// for a non-zero value.
		val _tmp: Int = if (entity.isSynced) 1 else 0
		statement.bindLong(8, _tmp.toLong())
		statement.bindLong(9, entity.userId)
	}
}
